/*
 * Holds one log entry's game, file names, order and mutable selection flag.
 */
package com.privetec.android.speakerswire.games.common.models2

data class LogsModel(val gameType:String,val gameScheduleTime:String,val logFileName:String,val zipFileName:String,val order:Long,var isSelected:Boolean)

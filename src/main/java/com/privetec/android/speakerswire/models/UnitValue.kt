/*
 * Holds a unit type and a Double value; the empty companion can host extension functions.
 */
package com.privetec.android.speakerswire.models

class UnitValue(val unitType: String, val value: Double) {

    companion object {}
}

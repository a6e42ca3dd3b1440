/*
 * Open, empty base class that LiveGameItemData extends, so list items share one common supertype.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

open class ItemData

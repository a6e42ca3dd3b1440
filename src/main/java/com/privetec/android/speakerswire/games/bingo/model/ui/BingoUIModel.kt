/*
 * Pairs one bingo card's definition with its metadata for the UI.
 */
package com.privetec.android.speakerswire.games.bingo.model.ui

data class BingoUIModel(
        val cardDefinition: CardDefinition,
        val metaData: MetaData
)

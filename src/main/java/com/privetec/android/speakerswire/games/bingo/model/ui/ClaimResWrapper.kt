/*
 * Bundles a claim type and response code with the claimed card.
 */
package com.privetec.android.speakerswire.games.bingo.model.ui

data class ClaimResWrapper(
        val claimType: Int,
        val response: Int,
        val cardDefinition: CardDefinition
)

/*
 * Pairs a SectionType with its list of items, and MiniTitlesSectionItem uses it with T set to
 * LiveGameItemData.
 */
package com.privetec.android.speakerswire.games.livegames.landing.models

data class LiveGameSection<T>(val sectionType: SectionType, val data: List<T>)

/*
 * Pages card fragments, one per CardDefinition, and keeps a lookup from cardId to the live
 * fragment so outside updates reach the right card. fragments maps cardId to fragment and
 * positionKeys maps page position to cardId. Both maps are filled when a page is created or
 * restored and cleared when it is destroyed. markNumber, claimNumber, clearCard and updateCard do
 * nothing for a card whose fragment is not currently held.
 */
package com.privetec.android.speakerswire.games.bingo.b

import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privetec.android.speakerswire.games.bingo.card.CardFragment
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition

class CardPagerAdapter(fm: FragmentManager,
                                private val cardDefinitions: List<CardDefinition>) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayMap<String, Fragment>()
    private val positionKeys = SparseArray<String>()

    override fun getItem(position: Int): Fragment {
        return cardDefinitions[position].run {
            CardFragment.newInstance(this, position).apply {
                fragments[cardId] = this
                positionKeys.put(position, cardId)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The fragment manager may return an existing fragment without calling getItem, so the
        // maps are refreshed here as well.
        return super.instantiateItem(container, position).also { item ->
            cardDefinitions[position].cardId.let {
                fragments[it] = item as Fragment
                positionKeys.put(position, it)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        // destroyItem gets only the position, so positionKeys supplies the cardId whose fragment
        // entry must be dropped.
        positionKeys[position]?.let {
            fragments.remove(it)
            positionKeys.remove(position)
        }
    }

    override fun getCount() = cardDefinitions.size

    private fun findFragment(cardId: String): CardFragment? = fragments[cardId] as? CardFragment

    fun markNumber(position: Int, cardId: String) = findFragment(cardId)?.consumeItem(position)

    fun claimNumber(position: Int, cardId: String) = findFragment(cardId)?.claimItem(position)

     fun clearCard(cardId: String) = findFragment(cardId)?.updateClaimState()

     /**
      * Only gridData from the definition is pushed to the fragment; a card with no held fragment
      * is skipped.
      */
     fun updateCard(cardDefinition: CardDefinition) {
        findFragment(cardDefinition.cardId)?.let {
            with(cardDefinition) {
                it.setGridData(gridData)
            }
        }
    }
}

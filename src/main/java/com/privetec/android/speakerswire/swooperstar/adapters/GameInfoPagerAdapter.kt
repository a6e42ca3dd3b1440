/*
 * Shows two fixed pages for one game info model, with cash details at position 0 and lives at the
 * other position. setGameInfo stores the model and notifies the pager. Because getItemPosition
 * returns POSITION_NONE, both fragments are then rebuilt with the new model.
 */
package com.privetec.android.speakerswire.swooperstar.adapters

import androidx.viewpager.widget.PagerAdapter
import com.privetec.android.speakerswire.models.game.SwooperStarGameTypeDetails
import com.privetec.android.speakerswire.models.trivia.GameInfoModel
import com.privetec.android.speakerswire.swooperstar.listener.RetryListener
import com.privetec.android.speakerswire.swooperstar.ui.GameLifeFragment
import com.privetec.android.speakerswire.swooperstar.ui.SwooperstarCashFragment

class GameInfoPagerAdapter(fm: androidx.fragment.app.FragmentManager, private val timerCompletionListener: RetryListener) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {
    private var gameInfo: GameInfoModel<SwooperStarGameTypeDetails>? = null

    companion object {
        /**
         * Any position other than 0 yields a GameLifeFragment, so a larger count would repeat that
         * page.
         */
        private var PAGE_COUNT = 2
    }

    fun setGameInfo(gameInfoModel: GameInfoModel<SwooperStarGameTypeDetails>) {
        this.gameInfo = gameInfoModel
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    /**
     * Until setGameInfo is called, gameInfo is null and both fragments receive null.
     */
    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        if (position == 0) {
            return SwooperstarCashFragment.newInstance(gameInfo, timerCompletionListener)
        }
        return GameLifeFragment.newInstance(gameInfo, timerCompletionListener)
    }

    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}

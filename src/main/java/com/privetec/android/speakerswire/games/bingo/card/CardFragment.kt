/*
 * Shows one bingo card as a grid, built from the CardDefinition and position that newInstance
 * stores in the arguments and the lazy properties read back. onCreateView inflates the binding and
 * fetches the activity-scoped BingoViewModel, and initViews, an override from BaseFragment, then
 * sets up the grid and the title-text click, so both fields must be set before it runs. Cell taps
 * and title taps go out to the shared view model with this card's definition. setGridData,
 * consumeItem, claimItem and updateClaimState let other code push state back into the grid and the
 * loading views.
 */
package com.privetec.android.speakerswire.games.bingo.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.LottieEmptyLayoutBinding
import com.privetec.android.speakerswire.games.bingo.a.BingoGridAdapter
import com.privetec.android.speakerswire.games.bingo.binders.BingoViewModel
import com.privetec.android.speakerswire.games.bingo.getCardBackground
import com.privetec.android.speakerswire.games.bingo.model.ui.CardDefinition
import com.privetec.android.speakerswire.games.bingo.model.ui.GridUIModel
import com.privetec.android.speakerswire.games.bingo.playSingleWaveHolder
import com.privetec.android.speakerswire.helper.DividerDecoration
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.util.hide
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.getColoredDrawable

class CardFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: LottieEmptyLayoutBinding
    /**
     * Built on first use; requireActivity throws if the fragment is not attached by then.
     */
    private val gridAdapter by lazy {
        BingoGridAdapter(requireActivity())
    }

    /**
     * Reads the value newInstance put under the same key; arguments!! throws when the fragment was
     * made without arguments.
     */
    private val cardDefinition by lazy {
        arguments!!.getParcelable<CardDefinition>("cardDefinition")
    }

    /**
     * Picks the card background in setupGrid; getInt gives 0 if the key is absent.
     */
    private val pos by lazy {
        arguments!!.getInt("pos")
    }

    private lateinit var bingoVM: BingoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bingo_card, container, false)
        // Scoping to the activity makes every fragment of that activity get the same
        // BingoViewModel instance.
        bingoVM = ViewModelProviders.of(activity as FragmentActivity).get(BingoViewModel::class.java)
        return binding.root
    }

    companion object Factory {
        fun newInstance(cardDefinition: CardDefinition, pos: Int) : CardFragment{
            val bundle = Bundle()
            bundle.putParcelable("cardDefinition", cardDefinition)
            bundle.putInt("pos", pos)
            val cardFragment = CardFragment()
            cardFragment.arguments = bundle
            return cardFragment
        }
    }

    override fun initViews() {
        setupGrid()
        setupClaimButton()
    }

    /**
     * Reads the current toastLiveData value once instead of observing it, and does nothing while
     * that value is null. For example, loading true with sequenceHasEnded false plays the wave
     * animation and hides emtpyIcon and titleText; once sequenceHasEnded is true those two views
     * keep whatever visibility they last had.
     */
    fun updateClaimState() {
        val claimProgress = bingoVM.toastLiveData.value
        claimProgress?.run {
            if(loading) {
                binding.lottieEmptyView.playSingleWaveHolder()
            } else {
                binding.lottieEmptyView.hide()
            }
            if(!sequenceHasEnded) {
                if(loading) {
                    binding.emtpyIcon.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.emtpyIcon.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setupGrid() {
        binding.recyclerView.run {
            // With no item animator, cell changes from consumeItem and claimItem redraw at once
            // without animation.
            itemAnimator = null
            val divider = this@CardFragment.context?.getColoredDrawable(R.drawable.divider_black) firstNonNull ColorDrawable(Color.TRANSPARENT)
            binding.divider.setBackground(getCardBackground(pos, requireContext()))
            setAdapter(gridAdapter)
            addItemDecoration(DividerDecoration(divider, divider, 6))
            setupItemClick()
            setGridData(cardDefinition.gridData)
        }
    }

    fun setGridData(data : List<GridUIModel>) {
        gridAdapter.updateData(data)
    }

    private fun setupItemClick() {
        // The position travels with the card definition, so the view model can tell which card's
        // cell was tapped.
        gridAdapter.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                bingoVM.onCellClick(view, position, cardDefinition)
            }
        }
    }

    private fun setupClaimButton() {
        binding.titleText.setOnClickListener(this)
    }

    fun consumeItem(index: Int) {
        gridAdapter.consumeItem(index)
    }

    fun claimItem(index: Int) {
        gridAdapter.claimItem(index)
    }

    /**
     * Only titleText is handled, as this card's claim button; clicks on any other view id fall
     * through the when and are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.titleText.id -> {
                bingoVM.selectCard(cardDefinition)
            }
        }
    }

    override fun getScreenName(): String {
        return "BingoGame"
    }
}

/*
 * Shows a horizontal row of rounded card images that start as placeholders and are later turned to
 * their faces. Card views are created only in addCardViews. That runs at construction when the
 * card-count attribute is present, or later from setNoOfCards. Each card gets the stored border
 * colour or a default, a fixed size from dimension resources, and a shake on tap. setFaceOfCards
 * and setCardFaces flip cards by index. Card tags and the faces map record which indices are
 * already flipped, and resetCards clears that record. Each card is added to the layout and to the
 * cards list together, in the same order.
 */
package com.privetec.android.speakerswire.games.cardgame.teenpatti.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.CardsItem
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.flipCardFromUrl
import com.privetec.android.speakerswire.games.cardgame.teenpatti.view.flipCardImage
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.view.setPaddingDp
import com.makeramen.roundedimageview.RoundedImageView

class PlayingCardsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Loaded lazily on the first tap. One Animation instance is shared by every card.
     */
    private val animShake: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.shake)
    }
    private var listener: PlayingCardListener? = null
    private var cardBackground: Drawable? = null
    private val cards = ArrayList<RoundedImageView>()
    private var noOfCards = 3
    /**
     * Maps each index already given a face by setCardFaces to its item. resetCards empties it.
     */
    private val faces = HashMap<Int, CardsItem>()
    /**
     * Null means no border colour attribute was given, and new cards then use blue_17.
     */
    private var borderColor: Int? = null

    init {
        initAttributes(context, attrs)
    }

    interface PlayingCardListener {
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.PlayingCardsView,
            0, 0
        )

        cardBackground =
            ta.getDrawable(2)

        val borderColor =
            ta.getColor(0, -1)
        // -1 marks an absent attribute. In that case no cards are created until setNoOfCards is
        // called.
        val noOfCards =
            ta.getInt(1, -1)

        setWillNotDraw(false)
        orientation = HORIZONTAL
        // The card list is still empty here, so these calls reach no card at construction; a
        // supplied border colour is kept and applied as cards are added.
        if (ta.hasValue(0)) this.borderColor = borderColor
        setBorderColor(borderColor)
        resetCards()
        afterInit()
        ta.recycle()
        // Cards are added only after the typed array is recycled. A value of 0 adds no cards.
        if (noOfCards != -1) {
            this.noOfCards = noOfCards
            addCardViews()
        }
    }

    private fun addCardViews() {
        Logger.debugWithTag("View playing card", "noOfCards - cards")
        for (i in 0 until noOfCards) {
            val card = RoundedImageView(context)
            card.id = View.generateViewId()
            card.scaleType = ImageView.ScaleType.FIT_XY
            // Reads the stored colour at creation time, so a border attribute given at
            // construction reaches every card.
            card.borderColor = borderColor ?: ContextCompat.getColor(card.context, R.color.blue_17)
            card.borderWidth =
                card.context.resources.getDimension(R.dimen.d1)
            card.cornerRadius =
                card.context.resources.getDimension(R.dimen.d2)
            card.mutateBackground(true)
            val width =
                card.context.resources.getDimensionPixelSize(R.dimen.d18)
            val height =
                card.context.resources.getDimensionPixelSize(R.dimen.d30)

            val layoutParams = LinearLayout.LayoutParams(
                width,
                height
            )
            card.layoutParams = layoutParams
            // New cards start with the placeholder drawable. resetCards later switches them to the
            // background attribute instead.
            card.setImageDrawable(ContextCompat.getDrawable(card.context, R.drawable.teenpatti_card_placeholder))
            setPaddingDp(card, 1)
            addView(card)
            cards.add(card)
            card.setOnClickListener {
                card.startAnimation(animShake)
            }
        }
    }

    /**
     * Card images and tags are reset only when a background attribute exists, but the faces map is
     * always cleared.
     */
    fun resetCards() {
        if (cardBackground != null) {
            cards.forEach { card ->
                card.setImageDrawable(cardBackground)
                card.setTag(null)
            }
        }
        faces.clear()
    }

    private fun setBorderColor(color: Int) {
        cards.forEach { cardView ->
            cardView.borderColor = color
        }
    }

    /**
     * Only the array's size is used, not its strings. Walks from the last index down, and the size
     * must not exceed the number of cards. A card whose tag already equals its index is skipped,
     * so repeated calls flip each card once.
     */
    fun setFaceOfCards(array: Array<String>) {
        for (i in array.size - 1 downTo 0) {
            if (cards[i].tag != i) {
                cards[i].flipCardImage()
                cards[i].setTag(i)
            }
        }
    }

    /**
     * For example, a 2-item list first flips cards 1 and then 0. A later 3-item list flips only
     * card 2, because indices 0 and 1 are already in faces.
     */
    fun setCardFaces(array: List<CardsItem>, url: String) {
        for (i in array.size - 1 downTo 0) {
            if (!this.faces.containsKey(i)) {
                cards[i].flipCardFromUrl(array[i], url)
                this.faces[i] = array[i]
            }
        }
    }

    /**
     * Appends this many new cards to any that already exist. It does not replace them.
     */
    fun setNoOfCards(noOfCards: Int) {
        this.noOfCards = noOfCards
        addCardViews()
    }

    /**
     * The listener is only stored, and the listener interface declares no methods.
     */
    fun setListener(playingCardListener: PlayingCardListener) {
        this.listener = playingCardListener
    }

    private fun afterInit() {

    }
}

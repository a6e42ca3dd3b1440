/*
 * A ConstraintLayout that inflates a trivia question layout, treats its ProgressButtonView
 * children as answer options, and moves one question through a question phase and a stats phase.
 * showQuestion builds a view model from a signal and sets viewState, but the screen only changes
 * when applyViewState or applyDefaultViewState runs. In the question phase the left animation
 * plays; when it ends, a missing answer is reported and the question is hidden a second later.
 * showGameData then binds vote results, works out answerState, reports it, shows stats and
 * schedules hideStats. viewState, questionActionState, selectedChoiceId and role are mutable state
 * shared by these callbacks and the delayed tasks.
 */
package com.privetec.android.speakerswire.games.trivia.views

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.databinding.TriviaBindingBase2
import com.privetec.android.speakerswire.games.trivia.viewmodel.TriviaQuestionViewModel
import com.privetec.android.speakerswire.games.trivia.utils.progressDrawable
import com.privetec.android.speakerswire.games.trivia.utils.runDelayed
import com.privetec.android.speakerswire.models.trivia.Choice
import com.privetec.android.speakerswire.models.trivia.TriviaSignal
import com.privetec.android.speakerswire.util.toLongOrZero
import java.util.Locale

class QuestionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ProgressButtonView.OptionClickListener {
    /**
     * Collects direct children that are ProgressButtonView, in child order; that order is the
     * index used to pair buttons with the view model's answers. The list is built on first access,
     * which is attachOptionListeners after inflation, so the inflated views are present by then.
     */
    private val listOfOptionsView: ArrayList<ProgressButtonView> by lazy {
        val views = ArrayList<ProgressButtonView>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ProgressButtonView)
                views.add(child)
        }
        views
    }

    /**
     * Options accept a pick only for these two role values; role is PLAYER until showQuestion sets
     * it.
     */
    override fun isSelectable() =
        role == "PLAYER" || role == "PLAYER_WITH_LIFELINE_USED"

    override fun onDisabledClick() {
        listener?.onUnselectableClick()
    }

    // 1 = not answered in time, 2 = right answer, 3 = wrong answer, 4 = initial
    var answerState = 4
    /**
     * Drives applyViewState; NONE matches no branch there, so applying it only notifies the
     * listener.
     */
    var viewState = "NONE"
    /**
     * Set to ANSWERED or NOT_ANSWERED by a pick or by the timer ending; the delayed hide after the
     * animation checks it.
     */
    var questionActionState = "NONE"

    private var role: String = "PLAYER"
    private lateinit var binding: TriviaBindingBase2
    /**
     * Empty means no option was picked; the animation end and showGameData use it to tell no
     * answer from a right or wrong one.
     */
    private var selectedChoiceId: String = ""

    private var listener: QuestionViewListener? = null

    interface QuestionViewListener {
        fun onAnswer(questionId: String, questionNumber: Int, choice: Choice? = null)
        fun onAnswerState(answerState: Int, questionNumber: Int = 0, timeSpent: Long = 0L)
        fun onHideStats(questionNumber: Int)
        fun onUnselectableClick()
        fun onQuestionShown(questionNumber: Int)
        fun onViewStateChanged(viewState: String)

    }

    init {
        readAttributes(context, attrs)
    }

    /**
     * Inflation must come before attachOptionListeners, since the lazy option list scans children
     * on its first read.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.Question, 0, 0
        )

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_question_options, this, true)

        binding.animationLeft.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The animation ending means time is up: with no pick, onAnswer is sent without a
            // choice and the options are disabled and dimmed.
            override fun onAnimationEnd(animation: Animator) {
                binding.animationRight.playAnimation()
                if (selectedChoiceId.isEmpty()) {
                    binding.viewModel?.let {
                        listener?.onAnswer(it.questionId, it.questionNumber)
                        questionActionState = "NOT_ANSWERED"
                        updateActionState(questionActionState)
                    }

                }
                // One second later the question is hidden, but only if an answered or not-answered
                // state was reached.
                runDelayed(1000L) {
                    if (questionActionState == "ANSWERED" || questionActionState == "NOT_ANSWERED") {
                        viewState = "HIDE_QUESTION"
                        applyViewState()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        attachOptionListeners()
        typedArray.recycle()
    }


    private fun attachOptionListeners() {
        listOfOptionsView.forEach {
            it.optionClickListener = this
        }
    }


    /**
     * Records the pick, reports it with the choice and disables further picks; the options are not
     * dimmed here.
     */
    override fun onOptionSelected(choice: Choice) {
        selectedChoiceId = choice.choiceId
        binding.viewModel?.let {
            listener?.onAnswer(it.questionId, it.questionNumber, choice)
        }
        questionActionState = "ANSWERED"
        updateActionState(questionActionState)
    }

    /**
     * Returns this so calls can be chained; an empty rewardText hides the subtitle.
     */
    fun showQuestion(questionSignal: TriviaSignal, role: String, rewardText: String): QuestionView {
        viewState = "DISPLAY_QUESTION"
        val viewModel = TriviaQuestionViewModel(questionSignal)
        if (TextUtils.isEmpty(rewardText)) viewModel.visible.set(false) else {
            viewModel.visible.set(true)
            viewModel.subtitle.set(rewardText)
        }
        binding.viewModel = viewModel
        this.role = role

        return this
    }

    fun applyDefaultViewState() {
        applyViewState()
    }


    /**
     * For example a right-to-left language code such as "ar" mirrors the layout, while
     * animationLeft is kept left-to-right.
     */
    fun setupLayoutDirection(languageCode: String) {
        layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale(languageCode))
        binding.animationLeft.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
    }

    private fun setOptionsEnabled(enable: Boolean) {
        listOfOptionsView.forEach {
            it.setEnable(enable)
        }
    }

    private fun setAlpha(showAlpha: Boolean) {
        listOfOptionsView.forEach {
            it.setAlpha(showAlpha)
        }
    }

    /**
     * The questionActionState parameter shadows the field, so the field is left unchanged and the
     * outcome comes from the parameter alone.
     */
    fun showGameData(gameData: TriviaSignal, questionActionState: String) {
        val viewModel = TriviaQuestionViewModel(gameData)
        binding.viewModel = viewModel

        listOfOptionsView.forEachIndexed { index, view ->
            setOptionChoice(view, index, binding.viewModel as TriviaQuestionViewModel)
        }



        answerState = when (questionActionState) {
            "ANSWERED" -> {
                // For example ANSWERED with selected "b" and correctChoiceId "b" gives 2; any
                // other pick gives 3.
                if (this.selectedChoiceId == gameData.data?.correctChoiceId) {
                    2
                } else {
                    3
                }
            }
            "NOT_ANSWERED" -> 1
            else -> 4
        }

        // The third argument is the correct choice's count through toLongOrZero; without question
        // data only answerState is sent and the defaults apply.
        gameData.data?.let { question ->
            listener?.onAnswerState(
                answerState, question.questionNumber, question.choices?.firstOrNull {
                    it.choiceId == question.correctChoiceId
                }?.count.toLongOrZero()
            )
        } ?: listener?.onAnswerState(answerState)

        viewState = "DISPLAY_STATS"
        applyViewState(answerState, -1)

        listOfOptionsView.forEach { view ->
            bindOptionResult(view, gameData)
        }
        // displayDuration is in seconds, default 10, so 10000 ms; the hide is skipped if viewState
        // has moved on, such as to a new question.
        runDelayed((gameData.displayDuration ?: 10L) * 1000) {
            gameData.data?.let {
                if (viewState == "DISPLAY_STATS") {
                    hideStats(it.questionNumber)
                }
            }
        }
    }

    fun resetQuestion() {
        resetOptions()
        selectedChoiceId = ""
    }

    fun hideStats(questionNumber: Int) {
        viewState = "HIDE_STATS"
        applyViewState(1, questionNumber)
    }

    /**
     * Button index i shows answers[i]; a null answers list passes null to setOption.
     */
    private fun setOptionChoice(
        view: ProgressButtonView,
        index: Int,
        questionObservableVM: TriviaQuestionViewModel
    ) {
        view.setOption(questionObservableVM.answers?.get(index))
    }

    /**
     * The button's choice is matched by id in the signal to get its count; the drawable marks the
     * correct option and, separately, the player's wrong pick.
     */
    private fun bindOptionResult(view: ProgressButtonView, signal: TriviaSignal) {
        // A signal without a question has no result to show.
        val question = signal.data ?: return

        val specificChoice = question.choices?.firstOrNull {
            it.choiceId == view.choice.choiceId
        }
        val isPlayersAnswer = selectedChoiceId == view.choice.choiceId
        val isPlayerWrongAnswer =
            isPlayersAnswer && question.correctChoiceId != view.choice.choiceId
        val progressDrawable =
            progressDrawable(
                isAnswerCorrect = question.correctChoiceId == view.choice.choiceId,
                isAttempted = isPlayerWrongAnswer
            )

        question.choices?.let {
            // Counts summed over all choices, e.g. 3, 1, 0 and 0 give 4.
            val totalAnswers = it.fold(0L) { sum, choice -> sum + choice.count.toLongOrZero() }
            view.showResult(
                progress = percentOf(totalAnswers, specificChoice),
                correctAnswers = specificChoice?.count,
                drawableRes = progressDrawable
            )
        }
    }

    /**
     * With count 3 and total 4: 3 * 100 = 300, divided by 4.0f gives 75.0; a zero total returns 0
     * instead of dividing.
     */
    private fun percentOf(total: Long, choice: Choice?): Float {
        val value = choice?.count ?: 0L
        return if (total > 0) return value * 100 / total.toFloat() else 0f
    }

    private fun resetOptions() {
        listOfOptionsView.forEach {
            it.resetProgress()
        }
    }

    /**
     * The listener hears the state before the UI changes. Called without arguments, answerState 1
     * hides the label in stats and onHideStats receives -1.
     */
    fun applyViewState(
        answerState: Int = 1,
        questionNumber: Int = -1
    ) {
        listener?.onViewStateChanged(viewState)
        when (viewState) {
            "DISPLAY_STATS" -> {
                visibility = View.VISIBLE
                // The countdown animation is hidden while results are shown.
                binding.animationLeft.visibility = View.GONE
                when (answerState) {
                    4 -> binding.answerLabel.visibility = View.INVISIBLE
                    2 -> {
                        setQuestionLabel(
                            text = context.getString(R.string.right_answer),
                            res = R.drawable.ic_done,
                            isSelected = true
                        )
                    }

                    3 -> {
                        setQuestionLabel(
                            text = context.getString(R.string.wrong_answer),
                            res = R.drawable.ic_close_white_24dp,
                            isSelected = false
                        )
                    }

                    1 -> {
                        binding.answerLabel.visibility = View.INVISIBLE
                    }
                }
                setOptionsEnabled(enable = false)
                setAlpha(showAlpha = true)
            }

            "HIDE_STATS" -> {
                visibility = View.GONE
                listener?.onHideStats(questionNumber)
            }
            "DISPLAY_QUESTION" -> {
                visibility = View.VISIBLE
                binding.animationLeft.visibility = View.VISIBLE
                // Clears previous progress and the previous pick before the countdown starts; its
                // end is handled by the listener added in readAttributes.
                resetQuestion()
                binding.answerLabel.visibility = View.INVISIBLE
                setAlpha(showAlpha = true)
                binding.animationLeft.playAnimation()
                binding.viewModel?.let {
                    listener?.onQuestionShown(it.questionNumber)
                }
                setOptionsEnabled(enable = true)

            }

            "HIDE_QUESTION" -> {
                visibility = View.GONE
            }

        }
    }

    /**
     * ANSWERED only disables; NOT_ANSWERED also dims the options; other values change nothing.
     */
    fun updateActionState(questionActionState: String) {

        when (questionActionState) {
            "ANSWERED" -> {
                setOptionsEnabled(enable = false)
            }
            "NOT_ANSWERED" -> {
                setOptionsEnabled(false)
                setAlpha(false)
            }

        }
    }

    /**
     * True only in the two states where the view is made visible.
     */
    fun isShowing(): Boolean {
        return (viewState == "DISPLAY_QUESTION") || (viewState == "DISPLAY_STATS")
    }

    /**
     * The drawable goes on the start side, and isSelected switches the label's selected state
     * between right and wrong answers.
     */
    private fun setQuestionLabel(visibility: Int = View.VISIBLE, text: String, res: Int, isSelected: Boolean) {
        binding.answerLabel.visibility = visibility
        binding.answerLabel.text = text
        binding.answerLabel.setCompoundDrawablesWithIntrinsicBounds(
            res, 0, 0, 0
        )
        binding.answerLabel.isSelected = isSelected
        binding.answerLabel.invalidate()
    }

    fun setQuestionViewListener(questionViewListener: QuestionViewListener) {
        this.listener = questionViewListener
    }
}

package com.privetec.android.speakerswire.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.bingo.binders.BingoLostBinder;
import com.privetec.android.speakerswire.games.trivia.viewmodel.TriviaQuestionViewModel;
import com.privetec.android.speakerswire.models.trivia.TriviaSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's binding classes on their layouts, through DataBindingUtil and the app's mapper: views found by tag and id, values shown on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingRuntimeTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void layoutInflatedThroughTheMapperShowsItsVariableOnTheNextLooperPassAndAgainAfterAChange() {
        TwoTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_challenge_title, null, false);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.bind(root));
        assertSame(root.findViewById(R.id.title_view), binding.titleView);

        binding.setTitle("Daily challenge");
        assertEquals("", binding.titleView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daily challenge", binding.titleView.getText().toString());

        binding.setTitle("Weekly challenge");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weekly challenge", binding.titleView.getText().toString());
    }

    @Test
    public void boundViewShowsTheNewValueAfterItsViewModelsObservableChanges() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        TriviaBindingBase2 binding = DataBindingUtil.inflate(inflater, R.layout.view_question_options, parent, true);
        TriviaQuestionViewModel viewModel = new TriviaQuestionViewModel(new TriviaSignal(null));
        viewModel.getSubtitle().set("Question 1");
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 1", binding.statusText.getText().toString());

        viewModel.getSubtitle().set("Question 2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Question 2", binding.statusText.getText().toString());
    }

    @Test
    public void mergeLayoutBindsEachRootViewByItsLayoutTag() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        inflater.inflate(R.layout.view_bingo_lost, parent, true);
        View[] roots = new View[parent.getChildCount()];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(i);
        }
        BingoCellBinding2 binding = new BingoCellBinding2(null, roots);
        assertSame(roots[0], binding.getRoot());
        assertSame(roots[1], binding.valueLabel);
        assertSame(roots[3], binding.titleLabel);

        binding.setItem(new BingoLostBinder("2 of 5"));
        binding.executePendingBindings();
        assertEquals("2 of 5", binding.valueLabel.getText().toString());
    }
}

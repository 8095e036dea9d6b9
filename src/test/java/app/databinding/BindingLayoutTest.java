/*
 * Runs under Robolectric: a real activity is built, a layout is inflated into its content view
 * through DataBindingUtil, and the test checks the returned binding's class, its root's placement
 * and its bound fields, then drains the main looper so the first binding pass runs.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.ooredoo.omm.R;

/** A binding layout inflated through DataBindingUtil comes back with its binding and its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutTest {
    @Test
    public void inflatedLayoutGetsItsBindingWithTheViewsBound() {
        // setup() moves the activity through its lifecycle, so the content frame exists for the
        // lookup below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // Passing true attaches the inflated root to content, which is why it becomes child 0.
        SearchInputBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.fragment_karwa_card_number, content, true);

        assertTrue(binding instanceof KarwaCardNumberBinding);
        assertSame(content.getChildAt(0), binding.getRoot());
        // Each field must be the same instance found by id; backButton maps to the submit-button
        // id.
        assertSame(binding.getRoot().findViewById(R.id.btn_submit_card_number), binding.backButton);
        assertSame(binding.getRoot().findViewById(R.id.edt_karwa_card_number), binding.inputField);
        // The first pass is scheduled on the main thread and runs when it gets there.
        assertTrue(binding.hasPendingBindings());
        // Idling runs every queued main-thread task, including the scheduled binding pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}

package tmpcheck;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;
import java.nio.file.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllLayoutsTmpTest {
    @Test
    public void all() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(qa.ooredoo.omm.R.style.AppTheme);
        List<String> fails = new ArrayList<>();
        int ok = 0;
        for (String line : Files.readAllLines(Paths.get("build/binding-layouts.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            String layout = line.split("\\s+")[0];
            try {
                int id = (int) qa.ooredoo.omm.R.layout.class.getField(layout).get(null);
                ViewGroup content = activity.findViewById(android.R.id.content);
                ViewDataBinding b = DataBindingUtil.inflate(activity.getLayoutInflater(), id, content, true);
                if (b == null) throw new AssertionError("null binding");
                b.setLifecycleOwner(null);
                shadowOf(Looper.getMainLooper()).idle();
                b.executePendingBindings();
                content.removeAllViews();
                ok++;
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                fails.add(layout + ": " + c);
            }
        }
        System.out.println("OK " + ok);
        for (String f : fails) System.out.println("FAIL " + f);
    }
}

package com.wellerex.randomadventureroguelike;

import android.app.QueuedWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * Starts the program as a person does and plays the steps given in -Dplay.steps, separated by
 * "|": a text to tap, "back", "type:text", "hold:text" (long press), "wait" or "wait:seconds".
 * After each step it prints the screen. -Dplay.saves names the folder that keeps the app's saves
 * between runs (target/play-saves if not given); -Dplay.pictures names a folder for a PNG per step.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        File saves = new File(System.getProperty("play.saves", "target/play-saves")).getAbsoluteFile();
        String pictures = System.getProperty("play.pictures");
        // The saves from earlier runs go into the app's data folder before launch, so the app
        // finds them when it starts.
        Device.copy(saves.toPath(), Device.dataDir().toPath());
        Device device = new Device().launch();
        report(device, 0, "start", pictures);
        String steps = System.getProperty("play.steps", "");
        int number = 0;
        // split takes a regular expression, so the bar is escaped; a bare "|" would match the
        // empty string and split between every character.
        for (String step : steps.split("\\|")) {
            // An unset property gives one empty step, and "a||b" gives an empty one in the middle;
            // neither counts toward the step number.
            if (step.trim().isEmpty()) {
                continue;
            }
            number++;
            try {
                act(device, step.trim());
            } catch (AssertionError e) {
                System.out.println("#" + number + " " + step + ": " + e.getMessage());
                break;
            }
            report(device, number, step, pictures);
            // Pending SharedPreferences apply() writes are flushed first, so the copy holds
            // complete files.
            QueuedWork.waitToFinish();
            Device.copy(Device.dataDir().toPath(), saves.toPath());
            // The app has closed, for example after "back" on the last screen, so no step can act
            // on it.
            if (device.activity() == null) {
                break;
            }
        }
        QueuedWork.waitToFinish();
        Device.copy(Device.dataDir().toPath(), saves.toPath());
    }

    private static void act(Device device, String step) {
        String lower = step.toLowerCase();
        // "back" and "wait" in lower case are the key and the pause; "Back" and "Wait" tap the game's buttons.
        if (step.equals("back")) {
            device.back();
        } else if (lower.startsWith("type:")) {
            device.type(step.substring(5));
        } else if (lower.startsWith("hold:")) {
            device.hold(step.substring(5));
        } else if (step.equals("wait")) {
            device.waitFor(5);
        } else if (step.startsWith("wait:")) {
            device.waitFor(Integer.parseInt(step.substring(5).trim()));
        } else {
            device.tap(step);
        }
    }

    private static void report(Device device, int number, String step, String pictures) throws Exception {
        System.out.println("\n#" + number + " " + step);
        System.out.print(device.screen());
        // With no activity there is nothing to draw. Step 3 gives step-03.png; from step 100 on
        // the name has three digits.
        if (pictures != null && device.activity() != null) {
            File folder = new File(pictures);
            folder.mkdirs();
            device.picture(new File(folder, String.format("step-%02d.png", number)));
        }
    }
}

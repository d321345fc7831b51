/*
 * Base activity for the game's screens. onCreate sets up a fullscreen, keep-screen-on window with
 * the menu layout, except for PrompterBaseActivity subclasses, and then creates a text buffer and
 * a Navigator. Subclasses collect HTML lines with addText and clearText, then render them into a
 * TextView with print. Short HTML pop-up messages are shown through AppMsg. The shared RARSystem
 * and IOManager are fetched from the RARApplication instance. A static map ties activity result
 * codes to the class names of ResultManager implementations.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARApplication;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.Navigator;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManager;
import com.wellerex.randomadventureroguelike.game.io.IOManager;
import com.devspark.appmsg.AppMsg;

import java.util.HashMap;
import java.util.Map;

public abstract class RARActivity extends Activity {

    /**
     * A map with all response codes and its corresponding ResultManager
     */
    public static final Map<Integer, String> resultCodeManagerMap = new HashMap<Integer, String>() {{
        // Each value is ResultManager's fully qualified name with a suffix added, so 30 gives
        // "...resultmanager.ResultManagerCraftIngredients" in the same package; a code absent from
        // the map, such as 23, looks up as null.
        put(30, ResultManager.class.getName() + "CraftIngredients");
        put(29, ResultManager.class.getName() + "GemologistGems");
        put(28, ResultManager.class.getName() + "Gemologist");

        put(10, ResultManager.class.getName() + "Merchant");
        put(12, ResultManager.class.getName() + "Jeweler");

        put(25, ResultManager.class.getName() + "Druid");

        put(11, ResultManager.class.getName() + "Gambler");

        put(13, ResultManager.class.getName() + "Chest");

        put(14, ResultManager.class.getName() + "Bar");

        put(24, ResultManager.class.getName() + "Grave");

        put(15, ResultManager.class.getName() + "Inn");

        put(16, ResultManager.class.getName() + "SkillMaster");
        put(17, ResultManager.class.getName() + "Quest");
        put(18, ResultManager.class.getName() + "QuestComplete");
        put(20, ResultManager.class.getName() + "MonsterKilled");
        put(21, ResultManager.class.getName() + "CraftBuy");
        put(22, ResultManager.class.getName() + "LevelUp");
        put(26, ResultManager.class.getName() + "ChooseRing");

        put(19, ResultManager.class.getName() + "Basic");

        put(27, ResultManager.class.getName() + "NewPet");

        put(31, ResultManager.class.getName() + "InitialProfession");

        put(32, ResultManager.class.getName() + "Wise");
    }};

    /**
     * Created in onCreate, so calling addText, clearText or print before onCreate fails on null.
     */
    private StringBuffer mTextSB;
    private Navigator mNavigator;

    /**
     * The Android window feature request has to come before setContentView, which is why the
     * layout is set last.
     */
    private void setUpAndroidStuff() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_menu);
    }

    public void makeToast(String text) {
        makeToast(text, Gravity.TOP);
    }

    public void makeToast(String text, int gravity) {
        // The message is created empty and filled afterwards, so the text can be the HTML-parsed
        // version; 2000 is the display duration in milliseconds.
        AppMsg appMsg = AppMsg.makeText(RARActivity.this, "", new AppMsg.Style(2000, R.color.toast_background));
        appMsg.setLayoutGravity(gravity);
        appMsg.setText(Html.fromHtml(text));
        appMsg.show();
    }

    public void addText(String newText) {
        // Each entry ends with a <br/>, so print renders every added text on its own line.
        mTextSB.append(newText + "<br/>");
    }

    /**
     * newLine true means the buffer is replaced by this text; false simply appends it.
     */
    public void addText(String newText, boolean newLine) {
        if (newLine) {
            clearText();
        }
        addText(newText);
    }

    public void clearText() {
        mTextSB = new StringBuffer();
    }

    public void print(TextView textView) {
        textView.setText(Html.fromHtml(mTextSB.toString()));
    }

    /**
     * Returns the same object as getRARSystem.
     */
    @Deprecated
    public RARSystem getRar() {
        return ((RARApplication) getApplicationContext()).getRARSystem();
    }

    public RARSystem getRARSystem() {
        return ((RARApplication) getApplicationContext()).getRARSystem();
    }

    public void setRARSystem(RARSystem rarSystem) {
        ((RARApplication) getApplicationContext()).setRARSystem(rarSystem);
    }

    public IOManager getIoManager() {
        return ((RARApplication) getApplicationContext()).getIoManager();
    }

    public Navigator getNavigator() {
        return mNavigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prompters skip the fullscreen setup and menu layout so they can request their own window
        // features and layout, as PrompterProphetActivity does in configLayout.
        if (!(this instanceof PrompterBaseActivity)) {
            setUpAndroidStuff();
        }
        mTextSB = new StringBuffer();
        mNavigator = new Navigator();
    }

    /**
     * Callback for code that loads GameSettings and passes the result back.
     */
    public interface OnGameSettingsLoadedListener {
        void onGameSettingsLoaded(GameSettings gameSettings);
    }
}

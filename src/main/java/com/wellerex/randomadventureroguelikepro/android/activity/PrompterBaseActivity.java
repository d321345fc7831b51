/*
 * Builds a modal choice screen from the launching Intent's extras and reports the user's choice
 * back through setResult, using 0 for accept and 1 for cancel before finishing. onCreate first
 * reads the extras, then sets the layout and title, then looks up the views and fills them. This
 * order is required: the title and button texts must be known before they are applied, and the
 * views exist only after setContentView. Back presses are ignored here, while a touch outside the
 * window counts as a cancel.
 */
package com.wellerex.randomadventureroguelikepro.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class PrompterBaseActivity extends RARActivity {

    /**
     * Constant tag for logging.
     */
    private static final String TAG = PrompterBaseActivity.class.getSimpleName();

    // Views.

    private TextView textView;
    private Button acceptButton;
    private Button cancelButton;

    // Variables Strings.

    private String title;
    private String acceptText;
    private String cancelText;
    private String text;

    // Variables booleanas.

    private boolean acceptable = true;

    /**
     * Método para cuando se acepta...
     *
     * @param view {@link View}
     */
    public void acceptClicked(final View view) {
        Log.i(TAG, ">> acceptClicked <<");
        Sound.playSelectSound(this);
        // Callers such as MenuActivity.onActivityResult compare against 0 and 1, not RESULT_OK,
        // and get the launching Intent back as the data.
        setResult(0, getIntent());
        finish();
    }

    /**
     * Método para cuando se cancela...
     *
     * @param view {@link View}
     */
    public void cancelClicked(final View view) {
        Log.i(TAG, ">> cancelClicked <<");
        Sound.playSelectSound(this);
        // Also reached from onTouchEvent with a null view, so nothing here may use the view.
        setResult(1, getIntent());
        finish();
    }

    /**
     * Método que configura el layout.
     */
    protected void configLayout() {
        setContentView(R.layout.activity_prompter_base);
        // The version guard is needed because setFinishOnTouchOutside exists only from Honeycomb
        // on; here it stops an outside tap from closing the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
        // The title is only set when the optional "title" extra is present.
        if (title != null) {
            setTitle(Html.fromHtml(title));
        }
    }

    /**
     * El botón de atrás no hace nada.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Método que obtiene las vistas referenciadas en el layout.
     */
    protected void getViews() {
        // This must run after configLayout has set the content view, or these lookups find
        // nothing.
        textView = (TextView) findViewById(R.id.prompterTitleTextView);
        acceptButton = (Button) findViewById(R.id.acceptButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
    }

    /**
     * Inicia las vistas.
     */
    protected void initViews() {
        // The "accept" and "text" extras are not null-checked, unlike "cancel".
        acceptButton.setText(Html.fromHtml(acceptText));
        if (cancelText != null) {
            cancelButton.setText(Html.fromHtml(cancelText));
        } else {
            // When there is no "cancel" extra, only the accept button remains; MenuActivity's
            // update prompt relies on this.
            cancelButton.setVisibility(View.GONE);
        }
        textView.setText(Html.fromHtml(text));

        // When "acceptable" is false, the button stays visible but cannot be clicked.
        acceptButton.setClickable(acceptable);
    }

    /**
     * Method to obtain data from the {@link Intent}.
     */
    protected void obtainIntentData() {
        final Intent intent = getIntent();
        // getExtras() is dereferenced with no check, so the prompt must be started with at least
        // one extra.
        acceptable = intent.getExtras().getBoolean("acceptable", true);
        title = intent.getExtras().getString("title");
        acceptText = intent.getExtras().getString("accept");
        cancelText = intent.getExtras().getString("cancel");
        text = intent.getExtras().getString("text");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obtainIntentData();
        configLayout();
        getViews();
        initViews();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(TAG, ">> keyCode: KEYCODE_BACK");
        }
        // Every key returns false, so none is consumed here.
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            cancelClicked(null);
        }
        return super.onTouchEvent(event);
    }

}

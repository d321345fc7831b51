package com.wellerex.randomadventureroguelikepro.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.io.IOManager;
import com.devspark.appmsg.AppMsg;

/**
 * Base of the app's screens: it registers itself as the current activity in RAR and keeps an HTML
 * text buffer that print renders into a TextView.
 */
public abstract class RARActivity extends Activity {

    /**
     * Constante String para los tags.
     */
    private static final String TAG = RARActivity.class.getName();

    // Variables.

    /**
     * Referencia al {@link RAR}.
     */
    private RAR rar;

    /**
     * {@link IOManager}.
     */
    private IOManager ioManager;

    /**
     * Caja de texto.
     */
    private StringBuffer textSB;

    private Toast toast;

    /**
     * Método que inicializa las cosas de la interfaz:<br/>
     * <ul>
     * <li>Oculta el título del {@link Activity}.</li>
     * <li>Oculta la barra de estado.</li>
     * <li>Establece que el móvil no se puede dormir.</li>
     * <li>Establece un layout de referencia por defecto.</li>
     * </ul>
     */
    private void setUpAndroidStuff() {
        // Quitamos el título.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Quitamos la barra de estado.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Impedimos que se pueda dormir el teléfono.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Layout por defecto.
        setContentView(R.layout.activity_menu);
    }

    /**
     * Método que añade un texto en la caja de texto.
     *
     * @param texto
     */
    public void addText(final String texto) {
        // Every addition ends with a line break, so consecutive texts each start on a new line.
        textSB.append(texto + "<br/>");
    }

    /**
     * Método que añade un texto en la caja de texto.
     *
     * @param texto
     */
    public void addText(final String texto, final boolean clear) {
        if (clear) {
            clearText();
        }
        addText(texto);
    }

    /**
     * Método para limpiar el texto.
     */
    public void clearText() {
        textSB = new StringBuffer();
    }

    /**
     * Método para obtener el {@link IOManager}.
     *
     * @return {@link IOManager}
     */
    public IOManager getIoManager() {
        return ioManager;
    }

    /**
     * Método que obtiene la instancia de {@link RAR}.
     *
     * @return {@link RAR}
     */
    public RAR getRar() {
        return RAR.getInstance();
    }

    /**
     * Método que imprime una {@link Toast} con un mensaje personalizado.
     *
     * @param message
     */
    public void makeToast(final String message) {
        Log.d(TAG, ">> makeToast - message: " + message);
        // The text is set afterwards so that the message is parsed as HTML; 2000 is the display
        // duration.
        final AppMsg am = AppMsg.makeText(this, "", new AppMsg.Style(2000,
                R.color.toast_background));
        am.setLayoutGravity(Gravity.TOP);
        am.setText(Html.fromHtml(message));
        am.show();
    }

    /**
     * Método principal de creación de {@link Activity}.
     */
    protected void onCreate(final Bundle savedInstanceState) {
        Log.i(TAG, ">> onCreate <<");
        super.onCreate(savedInstanceState);
        // Prompts keep their dialog window; full-screen setup must also run before any
        // setContentView, which is why it follows super.onCreate here.
        if (!(this instanceof PrompterBaseActivity)) {
            setUpAndroidStuff();
        }
        // The newest created activity becomes the current one, and prompts count too.
        RAR.getInstance().setCurrentActivity(this);
        textSB = new StringBuffer();
        ioManager = new IOManager(this);
    }

    /**
     * Método para escribir por pantalla todo el texto guardado en la caja.
     *
     * @param textView {@link TextView}
     */
    public void print(final TextView textView) {
        textView.setText(Html.fromHtml(textSB.toString()));
    }

    /**
     * Método para escribir por pantalla un texto concreto.
     *
     * @param text     String<br />
     *                 El texto a escribir.
     * @param textView {@link TextView}
     */
    public void printText(final String text, final TextView textView) {
        // Replaces any buffered text instead of adding to it.
        textSB = new StringBuffer();
        textSB.append(text);
        print(textView);
    }

    public interface OnGameSettingsLoadedListener {
        void onGameSettingsLoaded();
    }
}

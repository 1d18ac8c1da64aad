/*
 * Robolectric tests that drive the poster editor's text panel against a local content server and
 * check the chosen text sticker's model after each control is used. Most tests start the server,
 * call tapTemplateText to open the first template and select its first text, then click panel
 * controls and read the sticker back. tapTemplateText fills the editor, canvas and panel fields,
 * so it must run before anything reads them. Each server-backed test stops the server in a finally
 * block, so a failed assertion still shuts it down. The DeviceTypeface shadow makes a font that
 * never reached disk fail loudly instead of loading.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.activities.TextActivity;
import com.myapp.invitation.databinding.LayoutFontEffectBinding;
import com.myapp.invitation.databinding.LayoutTextControlBinding;
import com.myapp.invitation.retrofit.TextInfo;
import com.myapp.invitation.splash.EditPosterActivity;
import com.myapp.invitation.utils.Preference;
import com.myapp.invitation.views.CanvasView;
import com.myapp.invitation.views.newCanvaView.models.newone.GlitchModel;
import com.myapp.invitation.views.newCanvaView.types.Sticker;
import com.myapp.invitation.views.newCanvaView.types.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.ContentServer;

/** The editor's text panel on a template's text: editing, fonts, effects; phone density so handles fit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi", shadows = TextToolsTest.DeviceTypeface.class)
public class TextToolsTest extends AppTest {

    /** As on a device, a missing font file does not load (the legacy shadow loads any path). */
    @Implements(Typeface.class)
    public static class DeviceTypeface extends ShadowLegacyTypeface {
        /**
         * Replaces the legacy shadow's createFromFile for every Typeface in these tests.
         */
        @Implementation
        protected static Typeface createFromFile(File path) {
            // A path that is not an existing regular file throws here, so a font download that
            // failed surfaces as an error rather than as a typeface built from nothing.
            if (!path.isFile()) throw new RuntimeException("Font asset not found " + path);
            // Only real files reach the legacy shadow, which then records the path as the font
            // description checked later.
            return ShadowLegacyTypeface.createFromFile(path);
        }
    }

    /**
     * Set by tapTemplateText; null in any test that has not called it.
     */
    private EditPosterActivity editor;
    private CanvasView canvas;
    private LayoutTextControlBinding panel;

    /** Opens the first template and taps its first text. */
    private TextSticker tapTemplateText() {
        editor = AppRun.openTemplate(AppRun.openHome(), 0, 0);
        canvas = editor.findViewById(R.id.canvasView);
        panel = editor.binding.layoutTextController;
        TextSticker text = null;
        // Keeps the first TextSticker in sticker order; if the template has none, text stays null
        // and the next line throws.
        for (Sticker s : canvas.getStickers()) if (text == null && s instanceof TextSticker) text = (TextSticker) s;
        // The sticker's centre in its own coordinates, for example (100, 25) for a 200 by 50 text,
        // before its matrix maps it onto the canvas.
        float[] p = {text.getWidth() / 2f, text.getHeight() / 2f};
        text.getMatrix().mapPoints(p);
        // A down and an up at the same point form a tap, which selects the sticker.
        touch(canvas, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(canvas, MotionEvent.ACTION_UP, p[0], p[1]);
        // The panel is shown only once the tap selected the text, so this proves the selection.
        assertEquals(View.VISIBLE, panel.relTextMainContainer.getVisibility());
        return text;
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0, as for a fresh single-pointer
        // event.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        // The condition is always false, so this only ends at its 150 ms limit, giving the view
        // time to handle the event.
        AppRun.runUntil(() -> false, 150);
    }

    private static void key(View seekBar, int code) {
        // onKeyDown is called on the view itself, so it needs no focus; on a SeekBar, DPAD_RIGHT
        // raises and DPAD_LEFT lowers the progress by one key step.
        seekBar.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void editsTheSelectedText() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            TextSticker text = tapTemplateText();
            panel.loutKeyboard.performClick();
            // The intent is peeked before the activity is opened so it can be paired with that
            // activity's result further down.
            Intent started = shadowOf(editor).peekNextStartedActivityForResult().intent;
            TextActivity edit = (TextActivity) AppRun.openNext(editor);
            assertEquals(text.mainTextModel.text, edit.editText.getText().toString());
            edit.editText.setText("Hello\nWorld");
            edit.findViewById(R.id.loutDone).performClick();
            // Robolectric does not hand results back on its own; this passes TextActivity's result
            // code and intent to the editor as its activity result.
            shadowOf(editor).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertEquals("Hello\nWorld", text.getText());

            panel.loutFontSize.performClick();
            float size = text.getFontSize();
            key(panel.layoutFontSizeController.sbFontSize, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertTrue(text.getFontSize() > size);
            panel.loutFontTrans.performClick();
            key(panel.layoutFontTransController.sbFontTrans, KeyEvent.KEYCODE_DPAD_LEFT);
            assertTrue(text.mainTextModel.alpha < 255);

            panel.loutFontColor.performClick();
            // Waits so the colour list has laid out its rows before a child is read by index.
            AppRun.runUntil(() -> false, 200);
            String templateColor = text.mainTextModel.txt_color;
            // The fourth visible swatch; any colour other than the template's makes the next
            // assertion pass.
            panel.layoutFontColorController.fontColorRv.getChildAt(3).performClick();
            assertNotEquals(templateColor, text.mainTextModel.txt_color);
            // This card brings back the template's own colour.
            panel.layoutFontColorController.fontColorCv.performClick();
            assertEquals(templateColor, text.mainTextModel.txt_color);
            panel.layoutFontColorController.loutAddFontColor.performClick();
            ((EditText) panel.fontColorPaletteView.findViewById(R.id.edt_hex_color)).setText("#123456");
            assertEquals("#123456", text.mainTextModel.txt_color);

            panel.loutFontFormat.performClick();
            panel.layoutFontFormatController.loutFontBold.performClick();
            // Numbering prefixes each line, so "Hello" and "World" become "1. Hello" and "2.
            // World".
            panel.layoutFontFormatController.loutFontNumeric.performClick();
            panel.layoutFontFormatController.buttonGroupFontAlign.getChildAt(2).performClick();
            assertTrue(text.mainTextModel.isBold);
            assertEquals("1. Hello\n2. World", text.getText());
            assertEquals(2, text.mainTextModel.alignPos);

            panel.loutFontPosition.performClick();
            panel.layoutFontPositionController.loutFontFront.performClick();
            // Bringing to front moves the sticker to the end of the list, which is drawn last.
            assertEquals(text, canvas.getStickers().get(canvas.getStickers().size() - 1));
            panel.layoutFontPositionController.loutFontLeftPos.performClick();
            // Left position puts the sticker's x at 0, within 0.01.
            assertEquals(0f, text.getX(), 0.01f);
            panel.loutFontNudge.performClick();
            // The nudge control reacts to touch events rather than a click, so a down and up are
            // sent inside it.
            touch(panel.layoutFontNudgeController.loutFontRight, MotionEvent.ACTION_DOWN, 1, 1);
            touch(panel.layoutFontNudgeController.loutFontRight, MotionEvent.ACTION_UP, 1, 1);
            assertTrue(text.getX() > 0);

            panel.loutFontLock.performClick();
            assertTrue(text.isLocked());
            // Locking hides the size control.
            assertEquals(View.GONE, panel.loutFontSize.getVisibility());
            // Clicking the lock again unlocks the sticker before it is duplicated and deleted.
            panel.loutFontLock.performClick();
            int count = canvas.getStickers().size();
            panel.loutTextDuplicate.performClick();
            assertEquals(count + 1, canvas.getStickers().size());
            // Delete removes one sticker, so the count returns to what it was before the
            // duplicate.
            panel.loutTextDelete.performClick();
            assertEquals(count, canvas.getStickers().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyTextIsRefused() {
        // This test needs no server: TextActivity is built straight from an intent carrying the
        // old text and the edit flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("text", "Old");
        TextActivity edit = Robolectric.buildActivity(TextActivity.class, intent.putExtra("edit", true)).setup().get();
        // Only spaces and a line break, which count as empty text.
        edit.editText.setText(" \n ");
        edit.findViewById(R.id.loutDone).performClick();
        // A refused text keeps the activity open and leaves the result at its default,
        // RESULT_CANCELED.
        assertFalse(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertEquals("Please Type Something!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTextAndAppliesAChosenFont() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            tapTemplateText();
            // Closes the text panel so the bottom footer, with its add-text entry, can take the
            // click.
            editor.hideBottomPanels();
            int count = canvas.getStickers().size();
            editor.binding.layoutBottomController.relTextFooter.performClick();
            // Waits up to 10 seconds for the new sticker; it is appended, so it sits at index
            // count.
            assertTrue(AppRun.runUntil(() -> canvas.getStickers().size() > count, 10_000));
            TextSticker added = (TextSticker) canvas.getStickers().get(count);
            assertEquals("Edit Text", added.getText());
            // font_family holds a path to a font file on disk, not a family name.
            assertTrue(new File(added.mainTextModel.font_family).isFile());
            AppRun.runUntil(() -> false, 300);
            assertEquals(View.VISIBLE, panel.relTextMainContainer.getVisibility());

            panel.loutFontFamily.performClick();
            RecyclerView fonts = panel.layoutFontFamilyController.fontFamilyRv;
            // Waits until the font list shows three rows.
            assertTrue(AppRun.runUntil(() -> fonts.getChildCount() == 3, 10_000));
            // The font list is saved under "fList" in the preferences.
            assertTrue(new Preference(editor).getString("fList").contains("DejaVuSansMono"));
            AppRun.runUntil(() -> false, 1000);
            fonts.getChildAt(2).performClick();
            File mono = new File(editor.getCacheDir(), "fonts/DejaVuSansMono.ttf");
            // The font is applied only after its file is saved in the cache, so this waits for the
            // model to point at that path.
            assertTrue(AppRun.runUntil(() -> mono.getAbsolutePath().equals(added.mainTextModel.font_family), 10_000));
            assertTrue(mono.isFile());
            // Under the legacy shadow a typeface made from a file reports the file name as its
            // family name.
            assertEquals("DejaVuSansMono.ttf", shadowOf(added.getTextPaint().getTypeface()).getFontDescription().getFamilyName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void strokedTextKeepsItsGradientFilledAtTheGradientsOpacity() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            TextInfo info = tapTemplateText().textInfo;
            // Stroke plus a linear gradient fill at 50 percent opacity, so drawing takes a stroke
            // pass and then a gradient pass.
            info.layer_effects = "{\"stroke\": {\"strokeSize\": 4, \"strokeAlpha\": 100, \"strokeColor\": \"#000000\"},"
                    + " \"gradientFill\": {\"angle\": 0, \"opacity\": 50, \"type\": \"linear\","
                    + " \"colors\": [{\"color\": \"#FF0000\"}, {\"color\": \"#0000FF\"}]}}";
            TextSticker styled = new TextSticker(info, 1f);
            styled.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
            // The gradient pass, the last one drawn, fills the glyphs at half the text's alpha.
            assertEquals(Paint.Style.FILL, styled.getTextPaint().getStyle());
            // Integer halving: an alpha of 255 gives 127.
            assertEquals(styled.mainTextModel.alpha / 2, styled.getTextPaint().getAlpha());
        } finally {
            server.stop();
        }
    }

    @Test
    public void effectsEnableTheirModels() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            TextSticker text = tapTemplateText();
            panel.loutFontEffect.performClick();
            LayoutFontEffectBinding fx = panel.layoutFontEffectController;
            View[] icons = {fx.ivFontEffectShadow, fx.ivFontEffectLift, fx.ivFontEffectHollow, fx.ivFontEffectSplice,
                    fx.ivFontEffectEcho, fx.ivFontEffectGlitch, fx.ivFontEffectNeon, fx.ivFontEffectBg, fx.ivFontEffectNone};
            // Matched by index to icons, so None sets effect type 0.
            int[] types = {2, 3, 4, 5, 6, 7, 8, 9, 0};
            for (int i = 0; i < icons.length; i++) {
                icons[i].performClick();
                assertEquals(types[i], text.mainTextModel.effectType);
            }
            assertEquals(new GlitchModel().offset, text.glitchModel.offset, 0); // reset to the declared defaults
            assertEquals(new GlitchModel().angle, text.glitchModel.angle, 0);
            // The second tab shows the shape controls, where the curve icon sets a non-zero curve.
            fx.buttonGroupFontEffectType.getChildAt(1).performClick();
            assertEquals(View.VISIBLE, fx.layoutFontShape.getVisibility());
            fx.ivFontEffectCurve.performClick();
            assertNotEquals(0, text.mainTextModel.txt_curve);

            fx.buttonGroupFontEffectType.getChildAt(0).performClick();
            fx.ivFontEffectShadow.performClick();
            // A newly chosen shadow starts in the text's own colour.
            assertEquals(text.mainTextModel.txt_color, text.shadowModel.color);
            fx.ivFontEffectShadowSetting.performClick();
            AppRun.runUntil(() -> false, 200);
            View offset = fx.layoutTextShadowController.sbTextShadowOffset;
            double before = text.shadowModel.offset;
            float y = offset.getHeight() / 2f;
            // Drags from 10 to 80 percent of the bar's width at mid height, for example x 50 to
            // 400 on a 500-pixel bar, which raises the offset.
            touch(offset, MotionEvent.ACTION_DOWN, offset.getWidth() * 0.1f, y);
            touch(offset, MotionEvent.ACTION_MOVE, offset.getWidth() * 0.8f, y);
            touch(offset, MotionEvent.ACTION_UP, offset.getWidth() * 0.8f, y);
            assertTrue(text.shadowModel.offset > before);
            fx.layoutTextShadowController.cvTextShadowColor.performClick();
            AppRun.runUntil(() -> false, 200);
            // The third swatch must differ from the text colour for this to pass.
            fx.layoutTextEffectColorController.textEffectColorRv.getChildAt(2).performClick();
            assertNotEquals(text.mainTextModel.txt_color, text.shadowModel.color);
        } finally {
            server.stop();
        }
    }
}

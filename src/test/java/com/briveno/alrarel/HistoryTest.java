/*
 * Tests adding donation-history entries from the History tab, with and without a photo, and the
 * form's refusals. Each test logs a user in and builds MainActivity. historyList selects the
 * History tab and waits for its list, form opens MakeHistoryActivity from the add button and fills
 * it in, and submit confirms the dialog and waits until the button is enabled again. Stored
 * entries are read back from the server's history store, and photos from its photo map, keyed by
 * the entry's image field. pick drives the image picker library's activity and its chooser by
 * hand, then passes their results back to the form.
 */
package com.briveno.alrarel;

import static com.briveno.alrarel.LoginTest.snackbarText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import server.HistoryEndpoints;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public TestSupport support = new TestSupport();
    Store.User user;
    /**
     * This is the controller, not just the activity, so tests can pause and resume the home screen
     * to make it reload.
     */
    ActivityController<MainActivity> home;

    @Before
    public void loggedInAtHome() {
        user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** A small real PNG image. */
    static byte[] png(int width, int height) {
        // Encodes a blank RGB image with ImageIO so the bytes are a real PNG; HomeTest also uses
        // it for slider files.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // Writing to a byte array fails only inside ImageIO itself, so the IOException is
            // rethrown unchecked and callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The screen a tap opens (what the home screen started before, its permission request, is passed over). */
    static Intent opens(TestSupport support, View view) {
        while (shadowOf(support.app).getNextStartedActivity() != null) ;
        // The loop above drained the intents queued earlier, so the next started activity is the
        // one this click opened.
        view.performClick();
        return support.nextStartedActivity();
    }

    RecyclerView historyList() {
        ((BottomNavigationView) home.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_history);
        // Selecting the tab swaps in the history fragment; its list view and then its adapter
        // appear only after main-looper work, hence the two waits.
        TestSupport.idleUntil(() -> home.get().findViewById(R.id.historyRecyclerView) != null);
        RecyclerView list = home.get().findViewById(R.id.historyRecyclerView);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The History tab's add button opens the form; title, place and date (picked) are filled. */
    MakeHistoryActivity form(String title, String place, boolean pickDate) {
        historyList();
        Intent opened = opens(support, home.get().findViewById(R.id.addDonationBtn));
        assertEquals(MakeHistoryActivity.class.getName(), opened.getComponent().getClassName());
        // The form is built from the intent the tap started, so any extras it carries reach the
        // form.
        MakeHistoryActivity form = Robolectric.buildActivity(MakeHistoryActivity.class, opened).setup().get();
        form.binding.titleText.setText(title);
        form.binding.locationText.setText(place);
        // The date can only be set through the picker dialog; month index 0 is January, which
        // shows up later as "2024-1-15".
        if (pickDate) {
            form.binding.donateDateText.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2024, 0, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the date listener's posted work so the date text is set before the method
            // returns.
            ShadowLooper.idleMainLooper();
        }
        // These two clicks choose the options whose values the first test finds stored as type 1
        // and source 1.
        form.binding.newDonateTypeButton.performClick();
        form.binding.findFromAlraRelButton.performClick();
        return form;
    }

    static void submit(MakeHistoryActivity form) {
        // Submitting first asks for confirmation, and the latest alert dialog's positive button
        // sends the entry. The button being enabled again marks the end of the request.
        form.binding.submitButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.idleUntil(() -> form.binding.submitButton.isEnabled());
    }

    @Test
    public void entryWithoutPhotoIsStoredAndListed() {
        historyList();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.historyNoDataLayout).getVisibility());
        MakeHistoryActivity form = form("For my uncle", "Dhaka Medical", true);
        // Month index 0 is shown as 1, and no field is padded with zeros.
        assertEquals("2024-1-15", form.binding.donateDateText.getText().toString());
        submit(form);
        HistoryEndpoints.History stored = support.server.history.of(user.userId).get(0);
        assertEquals("Dhaka Medical", stored.place);
        assertEquals("2024-1-15", stored.date);
        assertEquals("For my uncle", stored.note);
        assertEquals(1, stored.type);
        assertEquals(1, stored.source);
        // The image name stays empty when no photo was chosen.
        assertEquals("", stored.image);
        assertEquals("Donation History Added", snackbarText(MainActivity.perfConfig));
        // The form is expected to close within two seconds of main-looper time after the success
        // message.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(form.isFinishing());

        // Pausing and resuming makes the History tab load its list from the server again.
        home.pause().resume(); // back on the History tab
        RecyclerView list = home.get().findViewById(R.id.historyRecyclerView);
        // Waits for both the adapter count and the laid-out row, so the row's text can be read.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Dhaka Medical", ((TextView) list.getChildAt(0).findViewById(R.id.historyPlace)).getText().toString());
        assertEquals(View.GONE, home.get().findViewById(R.id.historyNoDataLayout).getVisibility());
    }

    /** A click on the control opens the picker; the chooser it opens answers (resultCode, data) and the picker hands that to the screen. */
    static void pick(Activity form, View control, int resultCode, Intent data) {
        control.performClick();
        // The form starts the picker library's activity for a result, and its intent is used to
        // build a real ImagePickerActivity.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, opened.intent).setup().get();
        // The picker in turn starts an ACTION_GET_CONTENT chooser, which is answered here with the
        // given result.
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(picker).receiveResult(chooser.intent, resultCode, data);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are forwarded, so the form receives exactly what
        // the picker produced from the chooser's answer.
        shadowOf(form).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void entryWithPhotoStoresTheFileOnTheServer() {
        MakeHistoryActivity form = form("For my uncle", "Dhaka Medical", true);
        byte[] photo = png(40, 30);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7"); // what the gallery hands back
        // The content resolver serves the PNG bytes for that Uri, so the picked file can be read.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        pick(form, form.binding.selectImageView, Activity.RESULT_OK, new Intent().setData(picked));
        submit(form);

        HistoryEndpoints.History stored = support.server.history.of(user.userId).get(0);
        assertEquals("Dhaka Medical", stored.place);
        // The image field names the uploaded file, and the server's photo map must hold exactly
        // the picked bytes.
        assertArrayEquals(photo, support.server.history.photos.get(stored.image));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(form.isFinishing()); // with a photo the form stays open
    }

    @Test
    public void cancelledPickKeepsTheFormAndItsImage() {
        MakeHistoryActivity form = form("For my uncle", "Dhaka Medical", false);
        // Kept so the test can check that a cancel leaves the same drawable object in place.
        Drawable image = form.binding.selectImageView.getDrawable();
        pick(form, form.binding.selectImageView, Activity.RESULT_CANCELED, null); // the chooser gives no Intent on a cancel
        assertSame(image, form.binding.selectImageView.getDrawable());
        assertNull(form.imageUri);
        assertFalse(form.isFinishing());
    }

    @Test
    public void missingPlaceOrDateIsRefused() {
        // With no date and an empty place, the checks run in order: place first, then date.
        MakeHistoryActivity form = form("For my uncle", "", false);
        form.binding.submitButton.performClick();
        assertEquals("Location is Empty", snackbarText(MainActivity.perfConfig));
        form.binding.locationText.setText("Dhaka Medical");
        form.binding.submitButton.performClick();
        assertEquals("Date is Empty!", snackbarText(MainActivity.perfConfig));
        // Neither refusal reached the confirmation dialog, and nothing was stored.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(support.server.history.of(user.userId).isEmpty());
    }
}

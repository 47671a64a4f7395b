/*
 * Robolectric tests of the barcode result path. A decoded result posted through a kind 18
 * TaggedWrapper invalidates the owner's view and closes the gate straight away. Only after the
 * main looper runs does it finish the CaptureActivity with an OK SCAN intent. The scan helper
 * rebuilds the controller's state on every call and checks these shared effects. Each test then
 * checks the extras its input adds: raw bytes and metadata, nothing for empty input, or a JPEG
 * path in the cache directory when a source frame is given.
 */
package app.tasks;

import static decode.MetadataKey.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import audio.TaggedWrapper;
import com.journeyapps.barcodescanner.CaptureActivity;
import decode.DecodeResult;
import decode.Format;
import image.RawImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import scanner.CaptureController;
import scanner.Owner;
import scanner.ScanResult;
import scanner.SourceFrame;
import sync.Gate;

@RunWith(RobolectricTestRunner.class)
public class BarcodeResultTest {
    private final CaptureController controller = new CaptureController();

    /** postOnChange, then the kind 18 it posted; returns the result intent. */
    private Intent scan(Format format, byte[] bytes, Map metadata, SourceFrame frame) {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        controller.activity = activity;
        controller.owner = new Owner();
        controller.owner.view = new View(activity);
        // The gate is opened on output 0 so that its inactive state after posting shows that
        // postOnChange reset it.
        controller.gate = new Gate(4);
        controller.gate.add(0);
        // The result is delivered through this main-looper handler, so the activity sees nothing
        // until the looper is idled.
        controller.handler = new Handler(Looper.getMainLooper());
        // An image path is requested only when a source frame is supplied.
        controller.returnImagePath = frame != null;
        ScanResult result = new ScanResult();
        result.source = frame;
        DecodeResult decoded = result.decodeResult = new DecodeResult();
        decoded.text = "96385074";
        decoded.format = format;
        decoded.rawBytes = bytes;
        decoded.metadata = metadata;
        new TaggedWrapper(controller, 18).postOnChange(result);
        assertTrue(shadowOf(controller.owner.view).wasInvalidated());
        assertFalse(controller.gate.active);
        // The result intent is absent before idling, which shows it is built in a posted step
        // rather than inside postOnChange.
        assertNull(shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getResultIntent();
        assertEquals("com.google.zxing.client.android.SCAN", intent.getAction());
        assertEquals("96385074", intent.getStringExtra("SCAN_RESULT"));
        assertEquals(format.name(), intent.getStringExtra("SCAN_RESULT_FORMAT"));
        return intent;
    }

    @Test
    public void resultCarriesBytesAndMetadata() {
        Map metadata = new HashMap();
        metadata.put(UPC_EAN_EXTENSION, 12);
        // The orientation goes in as a long 90 and comes back as an int extra, while the extension
        // 12 comes back as the string "12".
        metadata.put(ORIENTATION, 90L);
        metadata.put(ERROR_CORRECTION_LEVEL, "M");
        // Each byte segment becomes its own extra, suffixed by its list index, 0 and 1 here.
        metadata.put(BYTE_SEGMENTS, Arrays.asList(new byte[] {1}, new byte[] {2, 3}));
        Intent intent = scan(Format.EAN_13, new byte[] {7, 8}, metadata, null);
        assertArrayEquals(new byte[] {7, 8}, intent.getByteArrayExtra("SCAN_RESULT_BYTES"));
        assertEquals("12", intent.getStringExtra("SCAN_RESULT_UPC_EAN_EXTENSION"));
        assertEquals(90, intent.getIntExtra("SCAN_RESULT_ORIENTATION", -1));
        assertEquals("M", intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
        assertArrayEquals(new byte[] {1}, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_0"));
        assertArrayEquals(new byte[] {2, 3}, intent.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
    }

    @Test
    public void emptyBytesAndNoMetadataAddNoExtras() {
        assertEquals(2, scan(Format.QR_CODE, new byte[0], null, null).getExtras().size()); // text and format only
    }

    @Test
    public void rotatedFrameGivesJpegPathInCache() throws Exception {
        SourceFrame frame = new SourceFrame();
        frame.image = new RawImage();
        frame.image.width = 16;
        frame.image.height = 8;
        // 192 bytes is exactly one 16 by 8 NV21 frame: 128 luma bytes plus 64 chroma bytes.
        frame.image.data = new byte[192];
        frame.imageFormat = ImageFormat.NV21;
        // A 90 degree rotation must still yield a readable JPEG file.
        frame.rotation = 90;
        File file = new File(scan(Format.QR_CODE, null, null, frame).getStringExtra("SCAN_RESULT_IMAGE_PATH"));
        // The file is written directly in the activity's cache directory, not in a subfolder.
        assertEquals(controller.activity.getCacheDir(), file.getParentFile());
        assertArrayEquals(new byte[] {-1, -40}, Arrays.copyOf(Files.readAllBytes(file.toPath()), 2)); // JPEG start
    }
}

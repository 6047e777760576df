/*
 * Holds the data of a parsed animation: its layers, frame range and rate, images, fonts,
 * characters, markers and warnings. Layers are found by name, and images are rebuilt for the
 * current display scale whenever it differs from the scale they were last built at. Duration comes
 * from the frame range and rate. The fields are public and set from outside, so layers, images and
 * markers must be assigned before the methods that read them are called.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AnimationComposition {
    public final PerfTimer perfTimer = new PerfTimer();
    public float endFrame;
    public HashMap fonts;
    public ArrayList layers;
    public float scale;
    public CharacterMap characters;
    public int dependencyDepth = 0;
    public Rect bounds;
    public boolean hasMasks;
    public float frameRate;
    public ArrayList markers;
    public final HashSet warnings = new HashSet();
    public PerfTracer traceSink;
    public HashMap images;
    public HashMap assets;
    public float startFrame;

    /**
     * Matches names without regard to case, and also matches a name whose trailing carriage return
     * is dropped. The first match in list order wins, and null means no match.
     */
    public final Layer findLayer(String str) {
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            Layer layer = (Layer) this.layers.get(i);
            String str2 = layer.name;
            if (str2.equalsIgnoreCase(str) || (str2.endsWith("\r") && str2.substring(0, str2.length() - 1).equalsIgnoreCase(str))) {
                return layer;
            }
        }
        return null;
    }

    public final void addWarning(String str) {
        // The string is validated before it is stored, and a repeated warning is kept only once
        // because warnings is a set.
        NameValidator.validate(str);
        this.warnings.add(str);
    }

    public final Map scaleImages() {
        float currentScale = DisplayScale.currentScale();
        // Rebuilds only when the scale has changed, using the factor old scale / current scale;
        // for example, with scale 2 and current 4, a 100x80 image becomes 50x40, and the int casts
        // truncate. Each put replaces the value of a key that is already present.
        if (currentScale != this.scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.images.entrySet()) {
                HashMap hashMap = this.images;
                String str = (String) entry.getKey();
                ImageAsset imageAsset = (ImageAsset) entry.getValue();
                float f = this.scale / currentScale;
                int width = (int) (((float) imageAsset.width) * f);
                int height = (int) (((float) imageAsset.height) * f);
                ImageAsset imageAsset2 = new ImageAsset(width, height, imageAsset.id, imageAsset.dirName, imageAsset.fileName);
                Bitmap bitmap = imageAsset.bitmap;
                if (bitmap != null) {
                    imageAsset2.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                hashMap.put(str, imageAsset2);
            }
        }
        // Recording the new scale makes later calls skip rebuilding until the display scale
        // changes again.
        this.scale = currentScale;
        return this.images;
    }

    public final float getDurationMs() {
        // Frames divided by frames per second, times 1000, truncated to a long and widened back to
        // float; for example, frames 0 to 90 at 30 fps give 3000.
        return (long) (((this.endFrame - this.startFrame) / this.frameRate) * 1000.0f);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        ArrayList arrayList = this.markers;
        int size = arrayList.size();
        int i = 0;
        // Appends each marker's tab-indented description after the header; layers and other fields
        // are not printed.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            sb.append(((DebugPrintable) obj).describe("\t"));
        }
        return sb.toString();
    }
}

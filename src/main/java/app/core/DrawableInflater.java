/*
 * Static wrappers that pass drawable XML inflation and a TypedArray's changing-configurations mask
 * straight through to the Android framework methods.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract with only static members, so it is never instantiated and is used only through its
 * static calls.
 */
public abstract class DrawableInflater {
   public static Drawable createDrawableFromXml(Resources res, XmlPullParser xml, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      return Drawable.createFromXmlInner(res, xml, attrs, theme);
   }

   public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser xml, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      drawable.inflate(res, xml, attrs, theme);
   }

   public static int readChangingConfigurations(TypedArray a) {
      return a.getChangingConfigurations();
   }
}

/*
 * Static helpers that build strings and StringBuilders from mixed values, plus a few small
 * arithmetic formulas, a log call, a map copy, two readers that get an IObjectWrapper from a
 * Parcel's strong binder, and an AdException factory. No method keeps state: each works only on
 * its arguments, and the ones taking a StringBuilder append to the caller's builder.
 */
package app.text;

import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.AdException;
import com.google.android.gms.internal.ads.Parcels;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    public static StringBuilder newBuilderOf(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Appends in argument order, so ("x=", 1, ", y=", 2, "") yields "x=1, y=2".
     */
    public static StringBuilder builderWithIntPair(String text, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(text).append(first).append(middle).append(second).append(suffix);
    }

    /**
     * Computes (start - end) * factor + offset; for example, start 10, end 4, factor 0.5 and
     * offset 1 give 6 * 0.5 + 1 = 4.
     */
    public static float interpolate(float start, float end, float factor, float offset) {
        return (start - end) * factor + offset;
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Adds seed to the string's hashCode before multiplying; int overflow wraps silently, and a
     * null text throws.
     */
    public static int hashCombine(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    /**
     * The tag is the last parameter; the message is text with code appended, so ("retry ", 3, tag)
     * logs "retry 3".
     */
    public static void logWarning(String text, int code, String tag) {
        Log.w(tag, text + code);
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static StringBuilder builderWithLong(String text, long value, String suffix) {
        return new StringBuilder().append(text).append(value).append(suffix);
    }

    /**
     * Multiplies before the integer division, so (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11; a c
     * of 0 throws ArithmeticException, and a large a * b can overflow first.
     */
    public static int scaleOffset(int a, int b, int c, int offset) {
        return a * b / c + offset;
    }

    /**
     * Appends to the passed builder, so the caller's builder keeps the added text after the call.
     */
    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concatObject(String prefix, Fragment obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String tag) {
        sb.append(parser.getPositionDescription());
        sb.append(tag);
        return sb.toString();
    }

    public static String concatIntBetween(String prefix, int value, String middle) {
        return prefix + value + middle;
    }

    public static StringBuilder builderWithInt(String text, int value, String suffix) {
        return new StringBuilder().append(text).append(value).append(suffix);
    }

    /**
     * Copies first, so later changes to the argument do not show through; the returned view throws
     * on any attempt to modify it.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static String concatIntPair(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    /**
     * Reads the binder before recycling, since a recycled parcel must not be read; after the call
     * the caller must not touch the parcel again.
     */
    public static IObjectWrapper readBinderAndRecycle(Parcel parcel) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    /**
     * Reads from parcel but hands reply to Parcels.recycle; parcel itself is not recycled here.
     */
    public static IObjectWrapper readBinderAndRelease(Parcel parcel, Parcel reply) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        Parcels.recycle(reply);
        return binder;
    }

    /**
     * The message is prefix, code and suffix joined, and error is passed along with it.
     */
    public static AdException buildError(String prefix, long code, String suffix, Throwable error) {
        return AdException.create(prefix + code + suffix, error);
    }

    public static StringBuilder builderOfPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder builderOfTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder builderOfFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendViewPosition(RecyclerView view, StringBuilder sb) {
        sb.append(view);
        return sb.toString();
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static void appendWithLong(StringBuilder sb, String first, long value, String second) {
        sb.append(first);
        sb.append(value);
        sb.append(second);
    }
}

/*
 * Checks that each model class survives a Parcel round trip. fill() builds a JSON object for a
 * class by reflection, giving each instance field a value from a shared counter, and Gson turns it
 * into the model. assertRoundTrips() writes that model to a Parcel, reads it back through the
 * class's CREATOR, and compares the two by their Gson JSON. Resetting the counter to the round
 * number shifts every value by one per round, so each Boolean field takes each of its three states
 * over the three rounds.
 */
package com.dalratro.westbengalboardresult;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalratro.westbengalboardresult.model.*;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

/**
 * Each model, filled from JSON with every field set (nested lists of two), keeps its fields through
 * a Parcel: its Booleans take true, false and null in turn over three rounds.
 */
public class ModelParcelTest extends AppTest {
    /**
     * Used both to build models from JSON and to compare the original and the copy as JSON text.
     */
    private static final Gson GSON = new Gson();
    /**
     * Shared across a whole fill() tree, nested calls included, so every field gets a distinct
     * number; assertRoundTrips() resets it for each round.
     */
    private int counter;

    private JsonObject fill(Class<?> type) {
        JsonObject object = new JsonObject();
        // getDeclaredFields() covers only the fields the class declares itself, not inherited
        // ones.
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();
            int value = counter++;
            // value % 3 picks the Boolean: 0 gives true, 1 gives false, and 2 leaves the key out
            // so Gson leaves the field null. A field numbered 4 in round 0 gets false, then null
            // in round 1 (value 5) and true in round 2 (value 6).
            if (field.getType() == Boolean.class) {
                if (value % 3 != 2) {
                    object.addProperty(name, value % 3 == 0);
                }
            } else if (field.getType() == String.class) {
                // Strings are the field name plus the counter, for example "name7", so no two are
                // equal.
                object.addProperty(name, name + value);
            } else if (field.getType() == int.class) {
                object.addProperty(name, value);
            } else {
                // Every other field is read as a generic type whose first type argument is the
                // element class; two elements are filled from that class, each taking fresh
                // counter values.
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                JsonArray list = new JsonArray();
                list.add(fill(element));
                list.add(fill(element));
                object.add(name, list);
            }
        }
        return object;
    }

    private void assertRoundTrips(Class<?>... types) throws Exception {
        for (Class<?> type : types) {
            for (int round = 0; round < 3; round++) {
                counter = round;
                Parcelable original = (Parcelable) GSON.fromJson(fill(type), type);
                Parcel parcel = Parcel.obtain();
                original.writeToParcel(parcel, 0);
                // Rewinds to the start so the creator reads from the first byte written.
                parcel.setDataPosition(0);
                // The static CREATOR field is read reflectively with a null receiver.
                Object copy = ((Parcelable.Creator<?>) type.getField("CREATOR").get(null)).createFromParcel(parcel);
                // Ending exactly at the data size shows that the reader consumed what the writer
                // wrote; a reader that skips a trailing field stops short.
                assertEquals(type.getSimpleName() + " reads all it wrote", parcel.dataSize(), parcel.dataPosition());
                parcel.recycle();
                // Comparing Gson output covers every field, nested lists included, without relying
                // on equals().
                assertEquals(GSON.toJson(original), GSON.toJson(copy));
            }
        }
    }

    @Test
    public void result10th() throws Exception {
        assertRoundTrips(Result10th.class, ClassTenth.class);
    }

    @Test
    public void result12th() throws Exception {
        assertRoundTrips(Result12th.class, ClassTwelfth.class);
    }

    @Test
    public void otherResults() throws Exception {
        assertRoundTrips(ResultOther.class, Result.class, ResultYear.class);
    }

    @Test
    public void dateSheet10th() throws Exception {
        assertRoundTrips(DateSheet10th.class, TenthDateSheet.class);
    }

    @Test
    public void dateSheet12th() throws Exception {
        assertRoundTrips(DateSheet12th.class, TwelfthDateSheet.class);
    }

    @Test
    public void paper10th() throws Exception {
        assertRoundTrips(Paper10th.class, TenthSubject.class, TenthPaper.class);
    }

    @Test
    public void paper12th() throws Exception {
        assertRoundTrips(Paper12th.class, TwelfthSubject.class, TwelfthPaper.class);
    }

    @Test
    public void responses() throws Exception {
        assertRoundTrips(Result10thResponse.class, Result12thResponse.class, ResultOtherResponse.class,
                DateSheet10thResponse.class, DateSheet12thResponse.class, Paper10thResponse.class,
                Paper12thResponse.class);
    }

    @Test
    public void appVersion() throws Exception {
        assertRoundTrips(AppVersionCodeCBSE.class);
    }
}

/*
 * Bundles many small callbacks into one class, with the integer kind fixed at construction
 * selecting what each interface method does. Most methods switch on kind. parse reads three kinds
 * of JSON report record, extract reads package and device facts from a Context, and
 * loadConstructor looks up extractor constructors by reflection. create builds Firebase
 * components, and apply encodes a report payload to bytes. A method gives its specific behaviour
 * only for the kinds it tests; every other kind falls to that method's default branch.
 */
package app.dispatch;

import core.PlaybackSettings;
import core.ObjectEncoder;

import lifecycle.SessionConfig;

import playback.PlaybackItem;

import report.FileEntry;
import report.BinaryImageEntry;
import report.ThreadEntry;
import report.ReportCharsets;
import report.EntryList;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Callback object whose behaviour is chosen by {@link #kind}. */
public final class TaskDispatcher implements media.FrameFilter, media.ConstructorProvider, lifecycle.ItemHandler, runtime.ContextValueExtractor, Continuation, decoding.ValueDecoder, callback.Callback, ComponentFactory, deferred.DeferredHandler, json.JsonObjectParser {
    /**
     * Selects the branch taken by every switching method; being final, one instance keeps the same
     * behaviour for its whole life.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    public TaskDispatcher(PlaybackEvent event, boolean flag) {
        this.kind = 0;
    }

    public TaskDispatcher(PlaybackEvent event, PlaybackSettings settings, format.FormatInfo formatInfo) {
        this.kind = 3;
    }

    /**
     * Here kind comes from the caller, so this constructor can produce any behaviour, including
     * the 0 to 2 branches of invoke.
     */
    public TaskDispatcher(PlaybackEvent event, Exception exc, int i) {
        this.kind = i;
    }

    public TaskDispatcher(SessionConfig config) {
        this.kind = 15;
    }

    @Override
    public void invoke(Object obj) {
        // Each branch casts the argument to PlaybackListener and calls getClass, so a null or
        // non-listener argument throws; no branch does anything more.
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            case 1:
                ((PlaybackListener) obj).getClass();
                return;
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public Object then(Task task) {
        return 403;
    }

    @Override
    public void perform() {
    }

    @Override
    public Object apply(Object obj) {
        // Kind 17 serialises a report payload with the shared encoder into a byte array; an
        // IOException is swallowed, so the result then holds only the bytes written before the
        // failure.
        if (this.kind == 17) {
            final model.ReportPayload payload = (model.ReportPayload) obj;
            // The getClass calls on payload and encoder throw NullPointerException early when
            // either is null.
            payload.getClass();
            final ObjectEncoder encoder = encoding.EncoderHolder.encoder;
            encoder.getClass();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                encoder.encode(payload, byteArrayOutputStream);
            } catch (IOException e) {
            }
            return byteArrayOutputStream.toByteArray();
        }
        // Every other kind returns the argument unchanged, cast to PlaybackItem.
        return (PlaybackItem) obj;
    }

    /**
     * Releases the argument whatever the kind.
     */
    @Override
    public void accept(Object obj) {
        ((lifecycle.Releasable) obj).release();
    }

    @Override
    public void handle(deferred.DeferredValue value) {
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Kind 27 reads a file record: filename as text and contents as Base64 without line
            // wrapping; unknown keys are skipped.
            case 27:
                String fileName = null;
                byte[] contents = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String fileKey = jsonReader.nextName();
                    if (!fileKey.equals("filename")) {
                        if (!fileKey.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            String encoded = jsonReader.nextString();
                            byte[] decode = Base64.decode(encoded, Base64.NO_WRAP);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                            contents = decode;
                        }
                    } else {
                        fileName = jsonReader.nextString();
                        if (fileName == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Missing fields are gathered into one message; an object with only contents
                // yields "Missing required properties: filename".
                String fileMissing = fileName == null ? " filename" : "";
                if (contents == null) {
                    fileMissing = fileMissing.concat(" contents");
                }
                if (fileMissing.isEmpty()) {
                    return new FileEntry(fileName, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(fileMissing));
            // Kind 28 reads a thread record: frames is an array parsed element by element,
            // importance an int, and all three fields are required.
            case 28:
                String threadName = null;
                Integer importance = null;
                EntryList frames = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String threadKey = jsonReader.nextName();
                    switch (threadKey) {
                        case "frames":
                            frames = json.JsonArrays.parseArray(jsonReader, new json.ElementParser(0));
                            break;
                        case "importance":
                            importance = Integer.valueOf(jsonReader.nextInt());
                            break;
                        case "name":
                            threadName = jsonReader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Fields are listed in the order name, importance, frames; if name and frames are
                // both absent the message ends " name frames".
                String threadMissing = threadName == null ? " name" : "";
                if (importance == null) {
                    threadMissing = threadMissing.concat(" importance");
                }
                if (frames == null) {
                    threadMissing = threadMissing.concat(" frames");
                }
                if (threadMissing.isEmpty()) {
                    return new ThreadEntry(threadName, importance.intValue(), frames);
                }
                throw new IllegalStateException("Missing required properties:".concat(threadMissing));
            // Any other kind reads a binary image record; baseAddress, size and name are required,
            // while uuid may be absent and is then passed on as null.
            default:
                Long size = null;
                Long baseAddress = null;
                String uuid = null;
                String imageName = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String imageKey = jsonReader.nextName();
                    switch (imageKey) {
                        case "name":
                            String nameValue = jsonReader.nextString();
                            if (nameValue == null) {
                                throw new NullPointerException("Null name");
                            }
                            imageName = nameValue;
                            break;
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            break;
                        case "uuid":
                            // The uuid arrives as Base64 and is decoded to text with the report
                            // charset; malformed Base64 makes Base64.decode throw
                            // IllegalArgumentException.
                            uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), ReportCharsets.charset);
                            break;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                String imageMissing = baseAddress == null ? " baseAddress" : "";
                if (size == null) {
                    imageMissing = imageMissing.concat(" size");
                }
                if (imageName == null) {
                    imageMissing = imageMissing.concat(" name");
                }
                if (imageMissing.isEmpty()) {
                    return new BinaryImageEntry(baseAddress.longValue(), size.longValue(), imageName, uuid);
                }
                throw new IllegalStateException("Missing required properties:".concat(imageMissing));
        }
    }

    // Accepts the ids "COMM" and "MLLT"; for version 2 the first three characters suffice.
    public boolean matchesFrame(int version, int first, int second, int third, int fourth) {
        switch (this.kind) {
            case 18:
                return (first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2)) || (first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2));
            // Every kind other than 18 rejects all frames.
            default:
                return false;
        }
    }

    public String extract(Context context) {
        switch (this.kind) {
            // Kind 10 reports targetSdkVersion as text, or an empty string when application info
            // is missing.
            case 10:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 11:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                // minSdkVersion is read only on API 24 (N) and later, where ApplicationInfo
                // exposes it; earlier devices give an empty string.
                return (applicationInfo2 == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo2.minSdkVersion);
            case 12:
                int i = Build.VERSION.SDK_INT;
                // Device types are checked in the fixed order tv, watch, auto, embedded, and the
                // first match wins; each later feature is queried only from the API level guarded
                // beside it, and no match yields an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (i < Build.VERSION_CODES.KITKAT_WATCH || !context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) ? (i < Build.VERSION_CODES.M || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto" : "watch";
            default:
                // The default kind returns the installer package name with spaces and slashes
                // turned into underscores, so "a b/c" becomes "a_b_c", or an empty string when no
                // installer is recorded.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
        }
    }

    public Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            // Kind 7 asks the library class through reflection whether it is available and returns
            // the int-argument constructor only then, otherwise null; a missing class reaches the
            // caller as ClassNotFoundException.
            case 7:
                Constructor declaredConstructor = null;
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extractor.ContainerExtractor.class).getConstructor(Integer.TYPE);
                }
                return declaredConstructor;
            default:
                // The default kind returns the no-argument constructor of the named class;
                // asSubclass throws ClassCastException if it is not a ContainerExtractor.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractor.ContainerExtractor.class).getConstructor(null);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 9:
                // Kinds 9 and 16 both obtain their component from the FirebaseApp held by the
                // container.
                return FirebaseInstallations.getInstance(container.get(FirebaseApp.class));
            case 16:
                return container.get(FirebaseApp.class).get(FirebaseMessaging.class);
            case 19:
                // Kind 19 checks the static registry, then checks again under the class lock
                // before creating one, so a thread that waited on the lock reuses the registry
                // another thread stored.
                Set entries = container.setOf(versions.VersionEntry.class);
                versions.VersionRegistry registry = versions.VersionRegistry.instance;
                if (registry == null) {
                    synchronized (versions.VersionRegistry.class) {
                        registry = versions.VersionRegistry.instance;
                        if (registry == null) {
                            registry = new versions.VersionRegistry(0);
                            versions.VersionRegistry.instance = registry;
                        }
                    }
                }
                return new versions.VersionReporter(entries, registry);
            default:
                // Any other kind returns the single shared default executor.
                return concurrent.DefaultExecutor.INSTANCE;
        }
    }
}

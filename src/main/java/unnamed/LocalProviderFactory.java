/*
 * A no-argument function whose kind byte picks the value produced on each call. The choices are
 * wa1 objects pairing a qualified type name with a singleton INSTANCE, type descriptions, fixed
 * values, fresh instances, Unit, null, or an IllegalStateException for composition locals that
 * must be provided. Some branches first read a static field so that its owning class is
 * initialized before the result is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.bradetor.jm.MainActivity;

import java.lang.annotation.Annotation;

public final class LocalProviderFactory implements Function0 {
    public final byte kind;
    public LocalProviderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        // Kinds 0 to 28 are handled explicitly; any other value, including negative bytes, yields
        // g41.a.
        switch (kind) {
            case 0:
                return new wa1("com.bradetor.jm.model.Grading.Love5Grading", Love5Grading.INSTANCE, new Annotation[0]);
            case 1:
                return new wa1("com.bradetor.jm.model.Grading.Oral3Grading", Oral3Grading.INSTANCE, new Annotation[0]);
            case 2:
                return new wa1("com.bradetor.jm.model.Grading.PositiveQuality5Grading", PositiveQuality5Grading.INSTANCE, new Annotation[0]);
            case 3:
                return new wa1("com.bradetor.jm.model.Grading.Priority5Grading", Priority5Grading.INSTANCE, new Annotation[0]);
            case 4:
                return new wa1("com.bradetor.jm.model.Grading.Quality3Grading", Quality3Grading.INSTANCE, new Annotation[0]);
            case 5:
                return new wa1("com.bradetor.jm.model.Grading.Quality5Grading", Quality5Grading.INSTANCE, new Annotation[0]);
            case 6:
                return new wa1("com.bradetor.jm.model.Grading.Quality7Grading", Quality7Grading.INSTANCE, new Annotation[0]);
            case 7:
                return new wa1("com.bradetor.jm.model.Grading.Urgency5Grading", Urgency5Grading.INSTANCE, new Annotation[0]);
            case 8:
                // Kinds 8, 22 and 26 throw at once, so reading such a local without a provider
                // fails rather than producing a default.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 9: {
                // forces class initialization
                t40 ignored = jl0.a;
                return wx.a;
            }
            // Kinds 10 and 24 both produce null.
            case 10:
                return null;
            case 11:
                return new jn1(us1.a(Function2.class), new Annotation[0]);
            case 12:
                return new n02(
                        "com.bradetor.jm.filters.IntegerComparator",
                        us1.a(IntegerComparator.class),
                        new ho[0],
                        new oq0[0],
                        new Annotation[0]
                );
            case 13:
                return new k20(48.0F);
            case 14:
            // Kinds 14 and 15 share one result, Unit.
            case 15:
                return unit;
            case 16:
                return new x42();
            case 17:
                return new he();
            case 18:
                return b5.q(2.0F, 0.0F, null, 6);
            case 19:
                return ew0.LEFT;
            case 20:
                return new hs0(3);
            case 21:
                return new ov0(0, 0);
            case 22:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 23:
                // Thrown every time this default is read, with a message telling the caller where
                // the scope may be accessed.
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 24:
                return null;
            case 25: {
                // forces class initialization
                t40 ignored = yy0.a;
                return wc0.a;
            }
            case 26:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            // Reading MainActivity.initMarker runs that class's static initializer, if it has not
            // already run, before ui2 is built.
            case 27: {
                // forces class initialization
                int ignored = MainActivity.initMarker;
                return new ui2(ky1.INSTANCE);
            }
            case 28: {
                // forces class initialization
                int ignored = MainActivity.initMarker;
                return unit;
            }
            default:
                return g41.a;
        }
    }

    public LocalProviderFactory(np0 source, byte kind) {
        this.kind = kind;
    }
}

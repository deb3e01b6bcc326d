/*
 * Wraps Android edge effect, display cutout and view translation calls. The edge effect wrappers
 * catch any Throwable and fall back to an older call or a zero. The translation helpers map long
 * ids to semantics nodes through the host's current node table. One builds text translation
 * requests from a node's text; the other passes translated text back to the node's translation
 * action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

public abstract class PlatformHelpers {
   public static EdgeEffect createEdgeEffect(Context context) {
      try {
         // If the two-argument constructor throws for any reason, the context-only constructor is
         // used instead.
         return new EdgeEffect(context, null);
      } catch (Throwable e) {
         return new EdgeEffect(context);
      }
   }

   public static void applyTranslationResponses(TranslationCallbackHost host, LongSparseArray longSparseArray) {
      int size = longSparseArray.size();

      for (int i = 0; i < size; ++i) {
         // Each key is narrowed to int to look up the node. A key beyond the int range would wrap
         // to a different id.
         long key = longSparseArray.keyAt(i);
         ViewTranslationResponse response = (ViewTranslationResponse) longSparseArray.get(key);
         if (response != null) {
            TranslationResponseValue values = TranslationResponses.fromResponse(response);
            if (values != null) {
               CharSequence text = values.getText();
               if (text != null) {
                  // A response is dropped silently when it has no text, its id matches no current
                  // node, the node has no semantics, or no translation action is set.
                  TranslationEntry entry = (TranslationEntry) host.currentNodes().get((int) key);
                  if (entry != null) {
                     ContentSemantics contentSemantics = entry.node;
                     if (contentSemantics != null) {
                        SemanticsKey key2 = SemanticsActionKeys.TRANSLATION;
                        Object semantics = contentSemantics.config.entries.get(key2);
                        if (semantics == null) {
                           semantics = null;
                        }

                        Ancestor ancestor = (Ancestor) semantics;
                        if (ancestor != null) {
                           Callback callback = (Callback) ancestor.action;
                           if (callback != null) {
                              // Hands the translated text to the node's translation callback as a
                              // TextValue.
                              callback.invoke(new TextValue(text.toString()));
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public static Path getCutoutPath(DisplayCutout displayCutout) {
      return displayCutout.getCutoutPath();
   }

   public static float getDistance(EdgeEffect edgeEffect) {
      try {
         return edgeEffect.getDistance();
      } catch (Throwable e) {
         // Any failure of getDistance reads as 0, meaning no stretch.
         return 0.0F;
      }
   }

   public static void requestViewTranslations(TranslationCallbackHost host, long[] longArray, Consumer consumer) {
      long[] array = longArray;

      for (long id : array) {
         TranslationEntry entry = (TranslationEntry) host.currentNodes().get((int) id);
         if (entry != null) {
            ContentSemantics contentSemantics = entry.node;
            if (contentSemantics != null) {
               // Each request is keyed by the host view's autofill id plus the node's semantics
               // id.
               ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(host.view.getAutofillId(), contentSemantics.id);
               SemanticsKey key = SemanticsKeys.TEXT;
               Object semantics = contentSemantics.config.entries.get(key);
               if (semantics == null) {
                  semantics = null;
               }

               List list = (List) semantics;
               if (list != null) {
                  // Several text entries are joined with line breaks into one value under the
                  // "android:text" key. Nodes without text produce no request at all.
                  builder.setValue("android:text", TranslationRequestValue.forText(new TextValue(CollectionUtils.joinToString(list, "\n", null, 62))));
                  consumer.accept(builder.build());
               }
            }
         }
      }

   }

   public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      try {
         return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable e) {
         // If onPullDistance fails, the older onPull is applied instead and 0 is returned as the
         // consumed distance.
         edgeEffect.onPull(deltaDistance, displacement);
         return 0.0F;
      }
   }
}

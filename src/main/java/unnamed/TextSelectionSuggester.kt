package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

import kotlinx.coroutines.sync.withLock

/**
 * Asks the classifier for a suggested selection around [offset] and returns it.
 *
 * On API 31+ with a classification attached, the classification is published
 * through [helper] under its lock; otherwise [helper] classifies the new range.
 */
public class TextSelectionSuggester(
  private val offset: TextSpan,
  private val helper: BrushStyle,
  private val text: CharSequence,
) {
  public suspend fun invoke(classifier: TextClassifier): TextSpan {
    val start = offset.start
    val end = offset.end

    val text = text
    val builder = TextSelection.Request.Builder(text, start, end)
      .setDefaultLocales(helper.defaultLocales())
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= Build.VERSION_CODES.S) {
      // The request asks for a classification only on API 31+, where the builder supports it.
      ApiCompat.includeTextClassification(builder)
    }
    val selection = classifier.suggestSelection(builder.build())
    // The returned range is the classifier's suggestion, which may differ from offset.
    val range = TextSpans.of(selection.selectionStartIndex, selection.selectionEndIndex)
    // With no classification attached, helper classifies the new range itself.
    if (sdk < Build.VERSION_CODES.S || selection.textClassification == null) {
      helper.requestClassification(text, range, classifier)
      return range
    }
    val result = helper.classify(
      text = text,
      range = range,
      textClassification = selection.textClassification,
    )
    // The write happens under helper's mutex so it does not interleave with other classification
    // updates.
    helper.mutex.withLock {
      helper.classificationState.value = result
    }
    return range
  }
}

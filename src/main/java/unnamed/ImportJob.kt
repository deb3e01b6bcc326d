package unnamed

import android.content.Context
import android.widget.Toast

import com.bradetor.jm.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Loads the poll [pollId] and publishes its share data into the host's UI state.
 *
 * [kind] 0 fills a [PollSharingState] with QR codes; any other kind fills a
 * [BallotScreenState] with a share link. A missing poll shows a toast and
 * navigates away.
 */
public class ImportJob(
  private val host: CloseableHost,
  private val pollId: Int,
  private val context: Context,
  private val kind: Byte,
) {
  /**
   * Same as calling run(scope).
   */
  public suspend operator fun invoke(scope: CoroutineScope): Unit = run(scope)

  public suspend fun run(scope: CoroutineScope) {
    when (kind) {
      0.toByte() -> {
        // The cast throws ClassCastException when host does not match kind 0.
        val state = host as PollSharingState
        val poll = state.pollRepository.getPoll(pollId)
        if (poll == null) {
          Toast.makeText(context, context.getString(R.string.toast_that_poll_does_not_exist), Toast.LENGTH_LONG).show()
          state.events.emit(Navigate(HomeScreen))
          return
        }
        val config = state.linkConfig
        val uuid = poll.uuid
        // A poll without a uuid cannot be shared, so the state gets a message and no QR codes.
        if (uuid == null) {
          state.uiState.update { SharingUiState(poll, emptyList(), "The poll is too ancient.") }
          return
        }
        val qrCode = qrCodeOf(config, SharePayload(uuid, poll.entries))
        val qrCodes = if (qrCode != null) {
          val payload = qrCode.payload
          // Without a payload or its entries there is nothing to split, so the single code is used
          // as is.
          if (payload == null || payload.entries.isEmpty()) {
            listOf(qrCode)
          } else {
            // One QR code per started 650 characters of link, each with a slice of the entries.
            val parts = minOf(qrCode.url.length / 650 + 1, payload.entries.size)
            // The part count comes from the link length, at most one part per entry. For example,
            // a 1400-character url with 10 entries gives 1400 / 650 + 1 = 3 parts.
            val entries = payload.entries
            val size = entries.size
            require(parts > 0)
            // The split needs at least one entry per part, which the bounds above give. These checks
            // would throw IllegalArgumentException outside qrCodeOf's catch.
            require(parts <= size)
            // This is ceiling division. For example, 10 entries in 3 parts gives partSize 4 and
            // slices [0,4), [4,8), [8,10); 5 entries in 4 parts give [0,2), [2,4), [4,5), [5,5).
            val partSize = size / parts + if (size % parts == 0) 0 else 1
            val slices = buildList {
              var part = 0
              while (part < parts) {
                val from = part * partSize
                part++
                add(SharePayload(payload.uuid, entries.subList(minOf(size, from), minOf(size, part * partSize))))
              }
            }
            buildList {
              for (part in 0 until parts) {
                val partCode = qrCodeOf(config, slices[part])
                // A slice whose link can't be built is dropped, so the list can hold fewer than
                // parts codes.
                if (partCode != null) {
                  add(partCode)
                }
              }
            }
          }
        } else {
          null
        }
        // When the full link can't be built, no QR codes are shown.
        state.uiState.update { SharingUiState(poll, qrCodes ?: emptyList(), null) }
      }
      else -> {
        val state = host as BallotScreenState
        val poll = state.pollRepository.getPoll(pollId)
        if (poll == null) {
          Toast.makeText(context, context.getString(R.string.toast_that_poll_does_not_exist), Toast.LENGTH_LONG).show()
          state.events.emit(Navigate(HomeScreen))
          return
        }
        val config = state.linkConfig
        // Entries are cleared so the link encodes only the poll itself.
        val sharedPoll = poll.copy(entries = emptyList())
        val encoded = PayloadEncoder.encode(
          TextBytes.toBytes(Json.encodeToString(Poll.serializer(), sharedPoll)),
        )
        val builder = StringBuilder(config.scheme)
        builder.append("://")
        val linkHost = config.host
        if (linkHost.length > 0) {
          builder.append(linkHost)
          builder.append("/")
        }
        builder.append("p/")
        builder.append(encoded)
        val url = builder.toString()
        val image = ImageUtils.toImageBitmap(ImageUtils.createQrCode(url))
        state.uiState.update { ShareLinkUiState(poll, url, image) }
      }
    }
  }

  /** Builds the link and QR image for [payload], or null when the link can't be built. */
  private fun qrCodeOf(config: ShareLinkConfig, payload: SharePayload): ShareQrCode? =
    try {
      val url = config.buildUrl(payload)
      val image = ImageUtils.toImageBitmap(ImageUtils.createQrCode(url))
      ShareQrCode(payload, url, image)
    } catch (e: IllegalArgumentException) {
      null
    }
}

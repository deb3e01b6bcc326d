/*
 * Walks through a list of illustrated pages one at a time. Back and Next buttons move between
 * pages, a Skip button appears before the last page and a Finish button on it. Only the page index
 * is kept, in saveable state, and everything on screen follows from it. Leaving the pages is left
 * to the onFinish callback.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradetor.jm.R
import com.bradetor.jm.ui.composable.ViewPager

/**
 * The default pages, each an image and a text resource, shown in this order.
 */
val onBoardingPages = listOf(
    OnBoardingPage(R.drawable.onboarding_urn, R.string.onboarding_urn),
    OnBoardingPage(R.drawable.onboarding_ballot, R.string.onboarding_ballot),
    OnBoardingPage(R.drawable.onboarding_result, R.string.onboarding_result),
)

/** The pages one after another; skip and finish call onFinish. */
@Composable
fun OnBoardingScreen(pages: List<OnBoardingPage> = onBoardingPages, onFinish: () -> Unit = {}) {
    // rememberSaveable keeps the current page across rotation and process recreation.
    var index by rememberSaveable { mutableIntStateOf(0) }
    // pages must not be empty, because index 0 is read straight away.
    val page = pages[index]
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(page.image), contentDescription = null, modifier = Modifier.size(160.dp))
            Text(
                text = stringResource(page.text),
                modifier = Modifier.padding(vertical = 32.dp),
                textAlign = TextAlign.Center,
            )
            ViewPager(count = pages.size, selected = index)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Back is hidden on the first page, so index never drops below 0.
                if (index > 0) {
                    TextButton(onClick = { index-- }) { Text(stringResource(R.string.button_back)) }
                }
                // The weighted spacer pushes the remaining buttons to the right edge, even when
                // Back is absent.
                Spacer(modifier = Modifier.weight(1f))
                // With three pages, indexes 0 and 1 offer Skip and Next and index 2 offers only
                // Finish, so index never passes lastIndex.
                if (index < pages.lastIndex) {
                    TextButton(onClick = onFinish) { Text(stringResource(R.string.button_skip)) }
                    Button(onClick = { index++ }) { Text(stringResource(R.string.button_next)) }
                } else {
                    Button(onClick = onFinish) { Text(stringResource(R.string.button_finish)) }
                }
            }
        }
    }
}

/*
 * Builds an about screen from a Scaffold holding a bottom navigation bar, a floating bug-report
 * button and a scrolling column with a title, two centred lines of text and a browse-source
 * button. Navigation goes through the given NavController, while both buttons only call the
 * lambdas the caller supplies. The preview renders the screen with its defaults inside the app
 * theme.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.bradetor.jm.R
import com.bradetor.jm.ui.composable.MjuBottomBar
import com.bradetor.jm.ui.theme.JmTheme

/**
 * The defaults let the screen render without a caller: a freshly remembered controller and no-op
 * callbacks for both buttons.
 */
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    onBrowseSource: () -> Unit = {},
    onReportBug: () -> Unit = {}
) {
    // The Scaffold's inner paddings are applied before the extra 16dp and before verticalScroll,
    // so the content sits clear of the bottom bar and the padding stays outside the scrolling
    // area.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            MjuBottomBar(
                selectedItemId = controller.currentDestination?.route ?: "About",
                onClick = { destination -> controller.navigate(destination.id) },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = {
                    Text(text = "bugs")
                },
                modifier = Modifier.padding(8.dp),
                icon = {
                    Icon(painter = painterResource(id = R.drawable.baseline_bug_report_24), contentDescription = "Bug icon")
                },
                onClick = { onReportBug() }
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Sizes are in em, so they scale with the current font size: 8em of text with a 1.3em
            // line height, then a 64dp gap before the body text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 64.dp),
                text = stringResource(R.string.title_about),
                textAlign = TextAlign.Center,
                fontSize = 8.em,
                lineHeight = 1.3.em,
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.about_this_app_is_libre_software),
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.about_help_us_make_it_better),
                textAlign = TextAlign.Center,
            )

            // The Spacer has no size of its own, so 16dp padding on every side gives a 32dp
            // vertical gap.
            Spacer(modifier = Modifier.padding(16.dp))

            // The button is not full width, so it is centred explicitly within the Column.
            OutlinedButton(
                onClick = { onBrowseSource() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                // The Row places the label first and the icon directly after it, with no spacing
                // between them.
                Row {
                    Text(text = "Browse source code")
                    Icon(painter = painterResource(id = R.drawable.baseline_open_in_new_24), contentDescription = "Open in new")
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAboutScreen(
    modifier: Modifier = Modifier,
) {
    JmTheme {
        // With no arguments, the bottom bar reads a new controller with no current destination, so
        // it highlights "About", and both buttons do nothing.
        AboutScreen()
    }
}

package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads the items of each suggestion category and stores them in the UI state.
 */
public class SuggestionCategoryLoader(
  private val viewModel: StateViewModel,
) {
  public suspend operator fun invoke() {
    // Categories are fetched one after another. A failing fetch leaves the UI state unchanged.
    val items = categories.mapTo(mutableListOf()) { category ->
      StoredItem(
        category = category,
        metas = viewModel.dataSource.fetchItemsIn(
          category = category,
          context = viewModel.events.applicationContext,
        ),
      )
    }
    // Only one update is made, after every category has loaded.
    viewModel.uiState.update { it.copy(categories = items) }
  }

  private val categories = listOf("meal", "holiday", "project")
}

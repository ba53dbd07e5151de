/*
 * Feeds items to main-thread callbacks with 100 ms gaps: each to currentId in order, then, after
 * 500 ms, to nextHandler in reverse, then calls finish.
 */
package app.game2

import app.game2.model.QueryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun batchQuery(
    items: ArrayList<QueryItem>,
    currentId: (QueryItem) -> Unit,
    nextHandler: (QueryItem) -> Unit,
    finish: () -> Unit
) {

    for (s in items) {
        delay(100)
        CoroutineScope(Dispatchers.Main).launch {
            currentId.invoke(s)
        }
    }

    delay(500)

    // Combined with dropLast below, [a, b, c] sends c then b to nextHandler; zero or one item
    // sends none.
    val listItems = if (items.size <= 1) {
        items.toList()
    }
    else {
        items.reversed()
    }

    // Urutan terbalik tanpa elemen terakhir
    for (s in listItems.dropLast(1)) {
        delay(100)
        CoroutineScope(Dispatchers.Main).launch {
            nextHandler.invoke(s)
        }
    }

    CoroutineScope(Dispatchers.Main).launch {
        finish.invoke();
    }
}

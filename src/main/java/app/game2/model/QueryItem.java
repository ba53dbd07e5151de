package app.game2.model;

/**
 * An item that BatchQueryRunner.kt's batchQuery hands, unread, to its two per-item callbacks.
 */
public class QueryItem {
}

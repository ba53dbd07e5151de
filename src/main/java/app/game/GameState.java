package app.game;

/**
 * The phase of a one-on-one game: waiting for an opponent, playing the round, or ended.
 */
public enum GameState {
    /**
     * Listed in the order a game goes through them; ordinal() and values() follow this order.
     */
    WAITING,
    PLAYING,
    END
}

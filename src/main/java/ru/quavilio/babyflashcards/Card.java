/*
 * Flashcard data: an image resource id (0 for none) and its caption.
 */
package ru.quavilio.babyflashcards;

public class Card {
    public int imageResId;
    public String text;

    public Card(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }
}

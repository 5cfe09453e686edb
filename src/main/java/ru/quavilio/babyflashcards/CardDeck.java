/*
 * Builds the list of flashcards from a set of chosen categories. buildCards walks the category ids
 * in the order given. For each id it recognises, it calls the matching add method, and that method
 * appends the category's cards to one shared LinkedList. Every card pairs a drawable with a
 * localized caption looked up through the Context. The alphabet cards are the exception: they
 * carry no image and each takes one character from a string resource. The add methods only append,
 * so the final order is category order, then the fixed order inside each method.
 */
package ru.quavilio.babyflashcards;

import android.content.Context;

import java.util.LinkedList;

/**
 * Static-only helper with no fields; each buildCards call creates and fills a fresh list.
 */
public class CardDeck {
    /**
     * Returns a new list. Categories are identified by the resource ids of their label strings, so
     * callers must pass R.string ids, not view ids. An empty array yields an empty list, an
     * unknown id is skipped without error, and a repeated id appends that category again. For
     * example, {R.string.Numbers, R.string.Colors} gives 20 cards: One to Ten, then Black to
     * Yellow.
     */
    public static LinkedList<Card> buildCards(Context context, int[] categoriesIds) {
        LinkedList<Card> cards = new LinkedList<>();
        // The else-if chain means each id matches at most one branch, so one id adds at most one
        // category.
        for (int categoryId : categoriesIds) {
            // A category added elsewhere needs both a new branch here and a new add method;
            // without a branch its id falls through every test and contributes no cards.
            if (categoryId == R.string.Animals){
                addAnimals(context, cards);
            } else if (categoryId == R.string.Alphabet){
                // Alphabet is the only category resolved here rather than inside its helper: the
                // whole letter set comes from one string resource, and addLetters splits it into
                // characters.
                addLetters(context.getString(R.string.ABC), cards);
            }else if (categoryId == R.string.Numbers){
                addNumbers(context, cards);
            } else if (categoryId == R.string.OntheGo){
                addOnTheGo(context, cards);
            } else if (categoryId == R.string.Colors){
                addColors(context, cards);
            } else if (categoryId == R.string.Shapes){
                addShapes(context, cards);
            } else if (categoryId == R.string.AroundtheHouse){
                addAroundTheHouse(context, cards);
            } else if (categoryId == R.string.Food){
                addFood(context, cards);
            } else if (categoryId == R.string.OntheBody){
                addOnTheBody(context, cards);
            } else if (categoryId == R.string.Instruments){
                addInstruments(context, cards);
            } else if (categoryId == R.string.Outside){
                addOutside(context, cards);
            }
        }
        // Returned even when no id matched, so callers get an empty list rather than null.
        return cards;
    }
    /**
     * Appends 10 colour cards, alphabetical by resource key from Black to Yellow.
     */
    public static void addColors(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.black_color, context.getString(R.string.Black)));
        cards.add(new Card(R.drawable.blue_color, context.getString(R.string.Blue)));
        cards.add(new Card(R.drawable.brown_color, context.getString(R.string.Brown)));
        cards.add(new Card(R.drawable.green_color, context.getString(R.string.Green)));
        // The caption uses the key orange_color, not Orange, so this card does not share its text
        // with the Orange card that addFood appends.
        cards.add(new Card(R.drawable.orange_color, context.getString(R.string.orange_color)));
        cards.add(new Card(R.drawable.pink_color, context.getString(R.string.Pink)));
        cards.add(new Card(R.drawable.purple_color, context.getString(R.string.Purple)));
        cards.add(new Card(R.drawable.red_color, context.getString(R.string.Red)));
        cards.add(new Card(R.drawable.white_color, context.getString(R.string.White)));
        cards.add(new Card(R.drawable.yellow_color, context.getString(R.string.Yellow)));
    }
    /**
     * Appends 10 number cards in ascending order, One through Ten, each paired with the drawable
     * of the same name.
     */
    public static void addNumbers(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.one, context.getString(R.string.One)));
        cards.add(new Card(R.drawable.two, context.getString(R.string.Two)));
        cards.add(new Card(R.drawable.three, context.getString(R.string.Three)));
        cards.add(new Card(R.drawable.four, context.getString(R.string.Four)));
        cards.add(new Card(R.drawable.five, context.getString(R.string.Five)));
        cards.add(new Card(R.drawable.six, context.getString(R.string.Six)));
        cards.add(new Card(R.drawable.seven, context.getString(R.string.Seven)));
        cards.add(new Card(R.drawable.eight, context.getString(R.string.Eight)));
        cards.add(new Card(R.drawable.nine, context.getString(R.string.Nine)));
        cards.add(new Card(R.drawable.ten, context.getString(R.string.Ten)));
    }
    /**
     * Appends 36 animal cards, alphabetical by resource key, making this the largest category.
     * Each entry needs both a drawable and a string resource of that name; a missing one is a
     * compile error, because R has no such field.
     */
    public static void addAnimals(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.bear, context.getString(R.string.Bear)));
        cards.add(new Card(R.drawable.bird, context.getString(R.string.Bird)));
        cards.add(new Card(R.drawable.calf, context.getString(R.string.Calf)));
        cards.add(new Card(R.drawable.cow, context.getString(R.string.Cow)));
        cards.add(new Card(R.drawable.dog, context.getString(R.string.Dog)));
        cards.add(new Card(R.drawable.dolphin, context.getString(R.string.Dolphin)));
        cards.add(new Card(R.drawable.duck, context.getString(R.string.Duck)));
        cards.add(new Card(R.drawable.duckling, context.getString(R.string.Duckling)));
        cards.add(new Card(R.drawable.elephant, context.getString(R.string.Elephant)));
        cards.add(new Card(R.drawable.fish, context.getString(R.string.Fish)));
        cards.add(new Card(R.drawable.frog, context.getString(R.string.Frog)));
        cards.add(new Card(R.drawable.giraffe, context.getString(R.string.Giraffe)));
        cards.add(new Card(R.drawable.goose, context.getString(R.string.Goose)));
        // Multi-word names keep an underscore in both the drawable and the string key.
        cards.add(new Card(R.drawable.guinea_pig, context.getString(R.string.Guinea_Pig)));
        cards.add(new Card(R.drawable.hamster, context.getString(R.string.Hamster)));
        cards.add(new Card(R.drawable.horse, context.getString(R.string.Horse)));
        cards.add(new Card(R.drawable.kangaroo, context.getString(R.string.Kangaroo)));
        cards.add(new Card(R.drawable.kitten, context.getString(R.string.Kitten)));
        cards.add(new Card(R.drawable.koala_bear, context.getString(R.string.Koala_Bear)));
        cards.add(new Card(R.drawable.lamb, context.getString(R.string.Lamb)));
        cards.add(new Card(R.drawable.lion, context.getString(R.string.Lion)));
        cards.add(new Card(R.drawable.lizard, context.getString(R.string.Lizard)));
        cards.add(new Card(R.drawable.mouse, context.getString(R.string.Mouse)));
        cards.add(new Card(R.drawable.octopus, context.getString(R.string.Octopus)));
        cards.add(new Card(R.drawable.ostrich, context.getString(R.string.Ostrich)));
        cards.add(new Card(R.drawable.panda_bear, context.getString(R.string.Panda_Bear)));
        cards.add(new Card(R.drawable.pig, context.getString(R.string.Pig)));
        cards.add(new Card(R.drawable.puppy, context.getString(R.string.Puppy)));
        cards.add(new Card(R.drawable.rabbit, context.getString(R.string.Rabbit)));
        cards.add(new Card(R.drawable.sheep, context.getString(R.string.Sheep)));
        cards.add(new Card(R.drawable.snake, context.getString(R.string.Snake)));
        cards.add(new Card(R.drawable.tiger, context.getString(R.string.Tiger)));
        cards.add(new Card(R.drawable.tortoise, context.getString(R.string.Tortoise)));
        cards.add(new Card(R.drawable.turtle, context.getString(R.string.Turtle)));
        cards.add(new Card(R.drawable.walrus, context.getString(R.string.Walrus)));
        cards.add(new Card(R.drawable.whale, context.getString(R.string.Whale)));
    }

    /**
     * Appends 9 household cards, alphabetical by resource key from Book to Table.
     */
    public static void addAroundTheHouse(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.book, context.getString(R.string.Book)));
        cards.add(new Card(R.drawable.chair, context.getString(R.string.Chair)));
        cards.add(new Card(R.drawable.clock, context.getString(R.string.Clock)));
        cards.add(new Card(R.drawable.cup, context.getString(R.string.Cup)));
        cards.add(new Card(R.drawable.doll, context.getString(R.string.Doll)));
        cards.add(new Card(R.drawable.fork, context.getString(R.string.Fork)));
        cards.add(new Card(R.drawable.knife, context.getString(R.string.Knife)));
        cards.add(new Card(R.drawable.spoon, context.getString(R.string.Spoon)));
        cards.add(new Card(R.drawable.table, context.getString(R.string.Table)));
    }

    /**
     * Appends 12 vehicle cards, alphabetical by resource key from Airplane to Truck.
     */
    public static void addOnTheGo(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.airplane, context.getString(R.string.Airplane)));
        cards.add(new Card(R.drawable.ambulance, context.getString(R.string.Ambulance)));
        cards.add(new Card(R.drawable.bicycle, context.getString(R.string.Bicycle)));
        cards.add(new Card(R.drawable.boat, context.getString(R.string.Boat)));
        cards.add(new Card(R.drawable.bus, context.getString(R.string.Bus)));
        cards.add(new Card(R.drawable.car, context.getString(R.string.Car)));
        cards.add(new Card(R.drawable.fire_truck, context.getString(R.string.Fire_Truck)));
        cards.add(new Card(R.drawable.helicopter, context.getString(R.string.Helicopter)));
        cards.add(new Card(R.drawable.tractor, context.getString(R.string.Tractor)));
        cards.add(new Card(R.drawable.train, context.getString(R.string.Train)));
        cards.add(new Card(R.drawable.tricycle, context.getString(R.string.Tricycle)));
        cards.add(new Card(R.drawable.truck, context.getString(R.string.Truck)));
    }

    // One text-only card (no image) per character of the alphabet string
    public static void addLetters(String alphabet, LinkedList<Card> cards) {
        char[] alphabetChars = alphabet.toCharArray();
        for (int i = 0; i < alphabetChars.length; i++) {
            // String.valueOf(char) gives a one-character caption; the same text is used for both
            // the large embossed letter and the title.
            cards.add(new Card(0, String.valueOf(alphabetChars[i])));
        }
    }
    /**
     * Appends 13 shape cards, flat and solid shapes mixed in one alphabetical run from Circle to
     * Triangle.
     */
    public static void addShapes(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.circle, context.getString(R.string.Circle)));
        cards.add(new Card(R.drawable.cube, context.getString(R.string.Cube)));
        cards.add(new Card(R.drawable.diamond, context.getString(R.string.Diamond)));
        cards.add(new Card(R.drawable.heart, context.getString(R.string.Heart)));
        cards.add(new Card(R.drawable.hexagon, context.getString(R.string.Hexagon)));
        cards.add(new Card(R.drawable.octagon, context.getString(R.string.Octagon)));
        cards.add(new Card(R.drawable.oval, context.getString(R.string.Oval)));
        cards.add(new Card(R.drawable.pentagon, context.getString(R.string.Pentagon)));
        cards.add(new Card(R.drawable.pyramid, context.getString(R.string.Pyramid)));
        cards.add(new Card(R.drawable.rectangle, context.getString(R.string.Rectangle)));
        cards.add(new Card(R.drawable.sphere, context.getString(R.string.Sphere)));
        cards.add(new Card(R.drawable.square, context.getString(R.string.Square)));
        cards.add(new Card(R.drawable.triangle, context.getString(R.string.Triangle)));
    }
    /**
     * Appends 22 food and drink cards, alphabetical by resource key from Apple to Water; the
     * Orange card here uses R.string.Orange, distinct from the colour card's key.
     */
    public static void addFood(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.apple, context.getString(R.string.Apple)));
        cards.add(new Card(R.drawable.banana, context.getString(R.string.Banana)));
        cards.add(new Card(R.drawable.blackberry, context.getString(R.string.Blackberry)));
        cards.add(new Card(R.drawable.blueberry, context.getString(R.string.Blueberry)));
        cards.add(new Card(R.drawable.bread, context.getString(R.string.Bread)));
        cards.add(new Card(R.drawable.broccoli, context.getString(R.string.Broccoli)));
        cards.add(new Card(R.drawable.carrot, context.getString(R.string.Carrot)));
        cards.add(new Card(R.drawable.cereal, context.getString(R.string.Cereal)));
        cards.add(new Card(R.drawable.chocolate, context.getString(R.string.Chocolate)));
        cards.add(new Card(R.drawable.egg, context.getString(R.string.Egg)));
        cards.add(new Card(R.drawable.grape, context.getString(R.string.Grape)));
        cards.add(new Card(R.drawable.ice_cream, context.getString(R.string.Ice_Cream)));
        cards.add(new Card(R.drawable.juice, context.getString(R.string.Juice)));
        cards.add(new Card(R.drawable.milk, context.getString(R.string.Milk)));
        cards.add(new Card(R.drawable.orange, context.getString(R.string.Orange)));
        cards.add(new Card(R.drawable.pasta, context.getString(R.string.Pasta)));
        cards.add(new Card(R.drawable.pizza, context.getString(R.string.Pizza)));
        cards.add(new Card(R.drawable.porridge, context.getString(R.string.Porridge)));
        cards.add(new Card(R.drawable.raspberry, context.getString(R.string.Raspberry)));
        cards.add(new Card(R.drawable.sandwich, context.getString(R.string.Sandwich)));
        cards.add(new Card(R.drawable.strawberry, context.getString(R.string.Strawberry)));
        cards.add(new Card(R.drawable.water, context.getString(R.string.Water)));
    }
    /**
     * Appends 18 cards for body parts and clothing, alphabetical by resource key from Arm to
     * Socks.
     */
    public static void addOnTheBody(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.arm, context.getString(R.string.Arm)));
        cards.add(new Card(R.drawable.ear, context.getString(R.string.Ear)));
        cards.add(new Card(R.drawable.eye, context.getString(R.string.Eye)));
        cards.add(new Card(R.drawable.feet, context.getString(R.string.Feet)));
        cards.add(new Card(R.drawable.finger, context.getString(R.string.Finger)));
        cards.add(new Card(R.drawable.gloves, context.getString(R.string.Gloves)));
        cards.add(new Card(R.drawable.hair, context.getString(R.string.Hair)));
        cards.add(new Card(R.drawable.hand, context.getString(R.string.Hand)));
        cards.add(new Card(R.drawable.hat, context.getString(R.string.Hat)));
        cards.add(new Card(R.drawable.head, context.getString(R.string.Head)));
        cards.add(new Card(R.drawable.jacket, context.getString(R.string.Jacket)));
        cards.add(new Card(R.drawable.leg, context.getString(R.string.Leg)));
        cards.add(new Card(R.drawable.mouth, context.getString(R.string.Mouth)));
        cards.add(new Card(R.drawable.nose, context.getString(R.string.Nose)));
        cards.add(new Card(R.drawable.pants, context.getString(R.string.Pants)));
        cards.add(new Card(R.drawable.shirt, context.getString(R.string.Shirt)));
        cards.add(new Card(R.drawable.shoes, context.getString(R.string.Shoes)));
        cards.add(new Card(R.drawable.socks, context.getString(R.string.Socks)));
    }
    /**
     * Appends 5 instrument cards, the smallest category.
     */
    public static void addInstruments(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.drum, context.getString(R.string.Drum)));
        cards.add(new Card(R.drawable.guitar, context.getString(R.string.Guitar)));
        cards.add(new Card(R.drawable.piano, context.getString(R.string.Piano)));
        cards.add(new Card(R.drawable.trumpet, context.getString(R.string.Trumpet)));
        cards.add(new Card(R.drawable.xylophone, context.getString(R.string.Xylophone)));
    }
    /**
     * Appends 9 outdoor cards, alphabetical by resource key from Ball to Tree.
     */
    public static void addOutside(Context context, LinkedList<Card> cards) {
        cards.add(new Card(R.drawable.ball, context.getString(R.string.Ball)));
        cards.add(new Card(R.drawable.flower, context.getString(R.string.Flower)));
        cards.add(new Card(R.drawable.kite, context.getString(R.string.Kite)));
        cards.add(new Card(R.drawable.leaf, context.getString(R.string.Leaf)));
        cards.add(new Card(R.drawable.moon, context.getString(R.string.Moon)));
        cards.add(new Card(R.drawable.pail, context.getString(R.string.Pail)));
        cards.add(new Card(R.drawable.shovel, context.getString(R.string.Shovel)));
        cards.add(new Card(R.drawable.sun, context.getString(R.string.Sun)));
        cards.add(new Card(R.drawable.tree, context.getString(R.string.Tree)));
    }
}

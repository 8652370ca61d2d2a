package com.raldania.surveysdk.model;

/**
 * A chosen score: the answer band it falls in (id and content, e.g. "9-10") and the score itself.
 * The list form (number and colour name "red", "orange" or "green") is what ChooseNumberAdapter
 * shows.
 */
public class ChooseNumber {
    private String id;
    private String content;
    private String numberSelect;
    private int number;
    private String color;

    public ChooseNumber(String id, String content, String numberSelect) {
        this.id = id;
        this.content = content;
        this.numberSelect = numberSelect;
    }

    public ChooseNumber(int number, String color) {
        this.number = number;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getNumberSelect() {
        return numberSelect;
    }

    public int getNumber() {
        return number;
    }

    public String getColor() {
        return color;
    }
}

/*
 * A mutable list-row value whose many constructors each fill a different subset of fields: image,
 * title and text, a counter, check, expand, first-item and last-item flags, an id, a type and
 * header strings. Fields a constructor does not set stay 0, false or null. Type and id have no
 * setters, so the chosen constructor fixes them. The header getters turn a null string into "", so
 * callers can compare headers without null checks.
 */
package com.jalrolix.vtrackingv2.model.vos;

public class Menu {
    private int     image;
    private String  text;
    private int     number;
    private boolean isCheck;
    private boolean isExpand;
    private boolean isLastItem;
    private boolean isFirstItem;
    private boolean isExcept;
    private int     title;

    private String  id;
    private int     imageInfor;
    private int     type;
    private String  header;
    private String  childHeader;

    public Menu(int type) {
        this.type = type;
    }

    public Menu(String header, int type) {
        this.type = type;
        this.header = header;
    }

    public Menu(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public Menu(int image, String text, int number) {
        this.image = image;
        this.text = text;
        this.number = number;
    }


    /**
     * isExcept can only be set here, since the class has no setter for it.
     */
    public Menu(int image, String text, int number, boolean isExcept) {
        this.image = image;
        this.text = text;
        this.number = number;
        this.isExcept = isExcept;
    }

    public Menu(int image, String text, String id) {
        this.image = image;
        this.text = text;
        this.id = id;
    }

    /**
     * This is the only constructor that sets imageInfor; otherwise it starts at 0 until
     * setImageInfor is called.
     */
    public Menu(int image, int title, String text, int imageInfor, boolean isExpand, String id) {
        this.image = image;
        this.text = text;
        this.title = title;
        this.imageInfor = imageInfor;
        this.isExpand = isExpand;
        this.id = id;
    }

    public Menu(String text, boolean isCheck) {
        this.text = text;
        this.isCheck = isCheck;
    }

    /**
     * With three arguments, the third argument's type picks the overload: Menu("A", true, "7")
     * sets isCheck and id, while Menu("A", true, 2) goes to a later constructor that sets isExpand
     * and type instead.
     */
    public Menu(String text, boolean isCheck, String id) {
        this.text = text;
        this.isCheck = isCheck;
        this.id = id;
    }

    /**
     * Here the int is the number, not the type: Menu("A", 3, true) sets number 3 and isCheck true,
     * leaving type 0.
     */
    public Menu(String text, int number, boolean isCheck) {
        this.text = text;
        this.isCheck = isCheck;
        this.number = number;
    }

    public Menu(String text, boolean isExpand, int type) {
        this.text = text;
        this.isExpand = isExpand;
        this.type = type;
    }

    public Menu(String text, boolean isExpand, int type, String header) {
        this.text = text;
        this.isExpand = isExpand;
        this.type = type;
        this.header = header;
    }

    /**
     * The three constructors from here on differ only in their trailing arguments. One takes a
     * String header after childHeader, one a boolean isFirstItem after childHeader, and one a
     * single String header with no childHeader. Whatever is not passed stays null or false.
     */
    public Menu(int image, int title, String text, boolean isLastItem, int type, String childHeader, String header) {
        this.image = image;
        this.text = text;
        this.title = title;
        this.isLastItem = isLastItem;
        this.type = type;
        this.childHeader = childHeader;
        this.header = header;
    }

    public Menu(int image, int title, String text, boolean isLastItem, int type, String childHeader, boolean isFirstItem) {
        this.image = image;
        this.text = text;
        this.title = title;
        this.isLastItem = isLastItem;
        this.type = type;
        this.childHeader = childHeader;
        this.isFirstItem = isFirstItem;
    }

    public Menu(int image, int title, String text, boolean isLastItem, int type, String header) {
        this.image = image;
        this.text = text;
        this.title = title;
        this.isLastItem = isLastItem;
        this.type = type;
        this.header = header;
    }



    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getImageInfor() {
        return imageInfor;
    }

    public void setImageInfor(int imageInfor) {
        this.imageInfor = imageInfor;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getType() {
        return type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    /**
     * Null becomes "", so a Menu built without a child header reports an empty string rather than
     * null.
     */
    public String getChildHeader() {
        return childHeader == null ? "" : childHeader;
    }

    public void setChildHeader(String childHeader) {
        this.childHeader = childHeader;
    }

    public String getHeader() {
        return header == null ? "" : header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public String getId() {
        return id;
    }

    public boolean isExcept() {
        return isExcept;
    }
}

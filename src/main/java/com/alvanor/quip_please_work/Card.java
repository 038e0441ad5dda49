/*
 * Holds one board card: its word, its team code (read by BoardScreen as 1 blue, 2 red, 3 gold, 4
 * black) and placeOnBoard, which BoardScreen sets to the view id of the button showing the word.
 */
package com.alvanor.quip_please_work;

public class Card {

    private int team;
    private int placeOnBoard;
    private String word;


    public Card(int placeOnBoard,int team,String word) {
        this.team = team;
        this.placeOnBoard = placeOnBoard;
        this.word = word;
    }

    public int getPlaceOnBoard() {
        return placeOnBoard;
    }

    public void setPlaceOnBoard(int placeOnBoard) {
        this.placeOnBoard = placeOnBoard;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

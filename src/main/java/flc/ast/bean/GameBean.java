/*
 * Holds six text attributes of one game, each a string that is null until set, with a getter and a
 * setter per attribute that read or replace it without any checks. Nothing is added to what
 * SelBean already provides.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class GameBean extends SelBean {
    private String developer;
    private String gameLanguage;
    private String gamePlatform;
    private String gameType;
    private String publisher;
    /**
     * Kept as plain text, so this class neither parses nor validates the date, and any ordering by
     * date would compare strings.
     */
    private String releaseDate;

    public String getDeveloper() {
        return developer;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }

    public String getGameType() {
        return gameType;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public void setGamePlatform(String gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}

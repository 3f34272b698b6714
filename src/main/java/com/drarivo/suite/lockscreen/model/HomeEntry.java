/*
 * Holds one entry's key, title, image and target links, description, extra text, position and
 * category, all set through setters. createHome returns a new entry on each call with only a fixed
 * key set, so getUrl, getImageUrl and the other text getters return null and getPosition returns 0
 * until they are filled in.
 */
package com.drarivo.suite.lockscreen.model;

public class HomeEntry {
	private String key;
    private String title;
    private String imageUrl;
    private String url;
    private String description;
    private String extra;
    /**
     * Defaults to 0 when setPosition is never called.
     */
    private int position;
    private String category;
    
    public static HomeEntry createHome() {
    	HomeEntry homeEntry = new HomeEntry();
    	homeEntry.setKey("niceapp_appstore_home");
		return homeEntry;
	}
    
    
	public String getKey() {
		return key;
	}


	public void setKey(String key) {
		this.key = key;
	}


	public void setPosition(int position) {
		this.position = position;
	}

	public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
		this.title = title;
	}
    public String getImageUrl() {
        return imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtra() {
        return extra;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public int getPosition() {
        return position;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }
}

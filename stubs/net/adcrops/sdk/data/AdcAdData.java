// Stand-in for the adcrops SDK's offer: only the title that a list shows and the link that it opens.
package net.adcrops.sdk.data;

public class AdcAdData {

	private final String title;
	private final String linkUrl;

	public AdcAdData(String title, String linkUrl) {
		this.title = title;
		this.linkUrl = linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
}

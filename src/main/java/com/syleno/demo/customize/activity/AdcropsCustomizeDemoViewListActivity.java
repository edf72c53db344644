/*
 * Titles are built in the same order as offers, so a row's position indexes its offer, and a tap
 * hands that offer's link to ShareUtils.launchUrl.
 */
package com.syleno.demo.customize.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syleno.Social.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import net.adcrops.sdk.AdcController;
import net.adcrops.sdk.data.AdcAdData;

/**
 * Lists the offers that the adcrops SDK gives, one row an offer with its title; a tapped offer's
 * link opens in the browser.
 */
public class AdcropsCustomizeDemoViewListActivity extends ListActivity {

	private List<AdcAdData> offers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A copy taken once in onCreate, so later changes to the SDK's list can't move offers out
		// of step with the rows shown.
		offers = new ArrayList<AdcAdData>(AdcController.getAdDataList());
		List<String> titles = new ArrayList<String>();
		for (AdcAdData offer : offers) {
			titles.add(offer.getTitle());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		ShareUtils.launchUrl(this, offers.get(position).getLinkUrl());
	}
}

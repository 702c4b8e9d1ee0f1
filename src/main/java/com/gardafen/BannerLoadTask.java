/*
 * Loads home banner entries on a background thread and, once any exist, starts the goods list load
 * and the banner setup on the host fragment. loadBanners fetches only while the shared
 * Constants.bannerItems list is empty, so later runs reuse it. onPostExecute treats null as no
 * network and a nonempty list as the cue to chain GoodsListLoadTask for host.baseUrl +
 * host.pageIndex.
 */
package com.gardafen;

import android.os.AsyncTask;
import android.widget.Toast;

import com.gardafen.bean.OrderDetail;
import com.gardafen.util.Constants;
import com.gardafen.util.HttpUtil;
import com.gardafen.util.NetworkUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerLoadTask extends AsyncTask {
	final HomeFragment2 host;
	
	BannerLoadTask(HomeFragment2 homeFragment2) {
		super();
		host = homeFragment2;
	}
	
	private List loadBanners(String... url) {
		// Returning null here is the only path that makes onPostExecute show the network toast.
		if (!NetworkUtil.isNetworkAvailable(host.getActivity())) return null;

		if (Constants.bannerItems.size() == 0) {
			try {
				String responseJson = HttpUtil.get(url[0]);
				JSONArray imagesJsonArray = new JSONObject(responseJson).getJSONArray("data");

				// A missing key makes getString throw JSONException, which ends the loop; entries
				// added before it stay in the shared list.
				for (int i = 0; i < imagesJsonArray.length(); i++) {
					JSONObject jsonObject = imagesJsonArray.getJSONObject(i);
					OrderDetail i1 = new OrderDetail();
					i1.setBrand(jsonObject.getString("title"));
					i1.setShopUrl(jsonObject.getString("ipadimg"));
					i1.setCategory(jsonObject.getString("iphonezimg"));
					i1.setStatus(jsonObject.getString("link"));
					i1.setRemark(jsonObject.getString("target"));
					i1.setCoupon(jsonObject.getString("iphoneimg"));
					Constants.bannerItems.add(i1);
				}

			}catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return Constants.bannerItems;
		}
		else return Constants.bannerItems;
	}
	
	protected final Object doInBackground(Object... args) {
        // The cast works because callers pass a String[] to execute, and that array becomes the
        // varargs array itself.
        return loadBanners((String[]) args);
    }
	
	@Override
	protected final void onPostExecute(Object obj) {
		List<OrderDetail> list = (List<OrderDetail>)obj;
		super.onPostExecute(list);
		
		if (list == null) Toast.makeText(host.getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
		else {
			if (Constants.bannerItems.size() != 0) {
				new GoodsListLoadTask(host).execute(new String[]{host.baseUrl + host.pageIndex});
				HomeFragment2.initBanner(host);
			}
		}
	}
}

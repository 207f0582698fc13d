/*
 * Exercises the news list, article and news search screens against the test server. The list loads
 * pages of 20 into an XListView, and its footer loads the next page and hides when a page comes
 * back short. A pull-down resets the list to the first page, and a tapped row starts NewsActivity
 * with its News. The article first shows the title from the list item, then the fetched detail.
 * Search refuses an empty keyword and pages like the game search. A bad path ends in the network
 * error toast with no items.
 */
package com.tellaren.app.ui;

import static com.tellaren.fz.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.News;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

	@Before
	public void server() {
		startServer();
	}

	/** As HomeFragment opens the domestic news. */
	static NewsListActivity openList(String path) {
		// The path extra picks the list URL that is fetched. The title extra is shown in the list
		// title bar as given.
		return open(new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("path", path)
				.putExtra("title", "国内新闻"));
	}

	/** The XListView footer's "load more" view, as the user taps it. */
	static View footer(XListView list) {
		// Builds the adapter's last view, where the footer is, and returns the tap target inside
		// it.
		ListAdapter a = list.getAdapter();
		return a.getView(a.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_content);
	}

	@Test
	public void listPagesByOffsetRefreshesAndOpensArticleAndSearch() {
		NewsListActivity list = openList(UrlConstants.newsCenterOneUrl);
		assertEquals("国内新闻", ((TextView) list.findViewById(R.id.list_title)).getText().toString());
		waitFor("first page", () -> list.items.size() == 20);
		View more = footer(list.listView);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// The second page brings only 1 item, so the footer turns GONE, and a further tap leaves
		// page at 2.
		waitFor("second page", () -> list.items.size() == 21);
		assertEquals(View.GONE, more.getVisibility());
		more.performClick();
		assertEquals(2, list.page);

		// A down at y 10, then a move and up at y 400 with the same x, makes a 390-pixel pull. The
		// arguments of obtain are down time, event time, action, x, y and meta state.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } })
			list.listView.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0)); // pull down
		waitFor("refresh", () -> list.items.size() == 20);
		assertEquals(View.VISIBLE, more.getVisibility());

		// Position 1 maps to items entry 0, so list positions run one ahead of the data.
		list.listView.performItemClick(null, 1, 0);
		News first = (News) nextStarted(list).getSerializableExtra("news");
		assertEquals(list.items.get(0).getN_title(), first.getN_title());

		list.findViewById(R.id.title_search).performClick();
		assertEquals(NewSearchActivity.class.getName(), nextStarted(list).getComponent().getClassName());
	}

	@Test
	public void articleShowsTheItemThenItsDetailAndShares() {
		NewsListActivity list = openList(UrlConstants.newsCenterOneUrl);
		waitFor("list", () -> list.items.size() > 0);
		list.listView.performItemClick(null, 1, 0);
		Intent intent = nextStarted(list);
		News item = (News) intent.getSerializableExtra("news");
		String title = item.getN_title();
		// The title is changed before NewsActivity opens. Seeing it first proves the screen shows
		// the intent's item, and the later wait proves the detail request then replaces it with
		// the server's title.
		item.setN_title("列表里的标题");
		intent.putExtra("news", item);
		// Counting request threads before the article opens lets the test wait, after destroy,
		// until the threads its request queue started have ended.
		long threads = requestThreads();
		// The controller is kept, instead of using setupActivity, so the activity can be destroyed
		// at the end.
		ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class, intent).create();
		NewsActivity article = controller.get();
		TextView shown = (TextView) article.findViewById(R.id.item_title);
		assertEquals("列表里的标题", shown.getText().toString());
		waitFor("detail", () -> title.equals(shown.getText().toString()));

		article.findViewById(R.id.news_share).performClick();
		waitFor("share toast", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		controller.destroy();
		waitFor("the request queue to stop", () -> requestThreads() <= threads);
	}

	@Test
	public void searchNeedsAKeywordPagesAndOpensAResult() {
		NewsListActivity list = openList(UrlConstants.newsCenterOneUrl);
		list.findViewById(R.id.title_search).performClick();
		NewSearchActivity search = open(nextStarted(list));
		EditText input = (EditText) search.findViewById(R.id.input);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, search.listView.getVisibility());

		input.setText("游戏");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor("results", () -> search.results.size() == 20);
		View more = footer(search.listView);
		more.performClick();
		waitFor("second page", () -> search.results.size() == 24);
		more.performClick();
		waitFor("end toast", () -> "我只能找到这么多了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(24, search.results.size());

		// Position 24 is results entry 23, the last of the 24, given the same one-row shift as the
		// list.
		search.listView.performItemClick(null, 24, 0);
		News last = (News) nextStarted(search).getSerializableExtra("news");
		assertEquals(search.results.get(23).getN_id(), last.getN_id());
	}

	@Test
	public void failedListLoadSaysSo() {
		// A path the server does not serve makes the first load fail.
		NewsListActivity list = openList(UrlConstants.appUrl + "nosuch/");
		waitFor("error toast", () -> list.getString(R.string.net_work_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.items.size());

	}
}

/*
 * Round-trips one draft through SqliteDBHelper under Robolectric: insertToDB stores it under key
 * u1, getDbGrassModelByUUId reads it back, updateToDB rewrites the same row, and deleteLamp
 * removes it. The steps must run in this order, because each read checks what the previous write
 * left in the one database the helper opens.
 */
package com.ixriria.aumall.modules.home_found.seeding.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** J25's drafts: a post kept in the drafts database and read back to be published or edited. */
@RunWith(RobolectricTestRunner.class)
public class SqliteDBHelperTest {

    @Test
    public void draftIsSavedReadBackUpdatedAndDeleted() {
        SqliteDBHelper db = new SqliteDBHelper(RuntimeEnvironment.getApplication());
        TagUpLoadModel tag = new TagUpLoadModel();
        tag.setTitle("shoes");
        tag.setPositionX(0.25);
        UpGrassModel draft = new UpGrassModel();
        draft.setMediaType(1);
        draft.setMergeBeforeImagePath(Arrays.asList("/p/a.jpg", "/p/b.jpg"));
        // picList maps an image path to the tags placed on that image, and the read-back looks the
        // tag up by the same path string, so the key must come back unchanged.
        draft.setPicList(Collections.singletonMap("/p/crop_after_a.jpg", Collections.singletonList(tag)));
        draft.setLabelIdList(Arrays.asList(3, 5));
        // The image list passed here, not anything set on the model, is what getLocalLruCaheImage
        // returns later.
        db.insertToDB("first", "body", "u1", Arrays.asList("/c/a.jpg", "/c/b.jpg"), draft);

        UpGrassModel back = db.getDbGrassModelByUUId("u1");
        assertEquals("first", back.getTitle());
        assertEquals(1, back.getMediaType());
        assertEquals(Arrays.asList("/c/a.jpg", "/c/b.jpg"), back.getLocalLruCaheImage());
        assertEquals(Arrays.asList("/p/a.jpg", "/p/b.jpg"), back.getMergeBeforeImagePath());
        Map<String, List<TagUpLoadModel>> tags = back.getPicList();
        assertEquals("shoes", tags.get("/p/crop_after_a.jpg").get(0).getTitle());
        assertEquals(Arrays.asList(3, 5), back.getLabelIdList());

        // saved again: the same row changes, and what the new save leaves empty stays as it was
        UpGrassModel again = new UpGrassModel();
        again.setMediaType(1);
        // The one-image list passed here replaces the stored two-image list outright; the two
        // lists are not merged.
        db.updateToDB("second", "body 2", "u1", Collections.singletonList("/c/a.jpg"), again);
        back = db.getDbGrassModelByUUId("u1");
        assertEquals("second", back.getTitle());
        assertEquals(Collections.singletonList("/c/a.jpg"), back.getLocalLruCaheImage());
        assertEquals(Arrays.asList(3, 5), back.getLabelIdList());

        // deleteLamp reports one row removed for key u1. After that the lookup returns null, not
        // an empty model.
        assertEquals(1, db.deleteLamp("u1"));
        assertNull(db.getDbGrassModelByUUId("u1"));
    }
}

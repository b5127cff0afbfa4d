/*
 * Maps the app's layout resource ids, view tags and binding variable ids to one another so the
 * data binding runtime can build the right generated binding class for an inflated view. A layout
 * id is first turned into a small private index through a static table. The root view's tag is
 * then matched against the one string expected for that layout before the binding is constructed.
 * Two nested holder classes give the reverse directions: tag string to layout id, and binding
 * variable id to its name. Bindings defined in the library are reached through the dependency list
 * this mapper returns.
 */
package com.bribenix;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bribenix.databinding.ActivityChooseExamModeBindingImpl;
import com.bribenix.databinding.ActivityChooseLanguageForTestBindingImpl;
import com.bribenix.databinding.ActivityExaminerReportBindingImpl;
import com.bribenix.databinding.ActivityFeedbackBindingImpl;
import com.bribenix.databinding.ActivityInterestTestBindingImpl;
import com.bribenix.databinding.ActivityInterestTestInstructionBindingImpl;
import com.bribenix.databinding.ActivityLoginBindingImpl;
import com.bribenix.databinding.ActivitySearchStudentOnlineBindingImpl;
import com.bribenix.databinding.ActivityStudentListBindingImpl;
import com.bribenix.databinding.FragmentExaminerInstructionsBindingImpl;
import com.bribenix.databinding.LayoutExaminerReportBindingImpl;
import com.bribenix.databinding.LayoutStudentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private indices start at 1 because SparseIntArray.get yields 0 for a missing key, and
     * getDataBinder treats 0 as a layout this mapper does not know; renumbering from 0 would make
     * the first layout unreachable.
     */
    private static final int LAYOUT_ACTIVITYCHOOSEEXAMMODE = 1;
    private static final int LAYOUT_ACTIVITYCHOOSELANGUAGEFORTEST = 2;
    private static final int LAYOUT_ACTIVITYEXAMINERREPORT = 3;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 4;
    private static final int LAYOUT_ACTIVITYINTERESTTEST = 5;
    private static final int LAYOUT_ACTIVITYINTERESTTESTINSTRUCTION = 6;
    private static final int LAYOUT_ACTIVITYLOGIN = 7;
    private static final int LAYOUT_ACTIVITYSEARCHSTUDENTONLINE = 8;
    private static final int LAYOUT_ACTIVITYSTUDENTLIST = 9;
    private static final int LAYOUT_FRAGMENTEXAMINERINSTRUCTIONS = 10;
    private static final int LAYOUT_LAYOUTEXAMINERREPORT = 11;
    private static final int LAYOUT_LAYOUTSTUDENTLIST = 12;

    /**
     * Filled once in the static block below, with R.layout ids as keys and the indices above as
     * values; the initial capacity matches the twelve entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Adding a layout needs a new index, an entry here, a case in the single-view
        // getDataBinder and a tag entry in InnerLayoutIdLookup; missing any one leaves lookups for
        // it returning 0 or null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_exam_mode, LAYOUT_ACTIVITYCHOOSEEXAMMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_language_for_test, LAYOUT_ACTIVITYCHOOSELANGUAGEFORTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examiner_report, LAYOUT_ACTIVITYEXAMINERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_test, LAYOUT_ACTIVITYINTERESTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_test_instruction, LAYOUT_ACTIVITYINTERESTTESTINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_student_online, LAYOUT_ACTIVITYSEARCHSTUDENTONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_list, LAYOUT_ACTIVITYSTUDENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examiner_instructions, LAYOUT_FRAGMENTEXAMINERINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_examiner_report, LAYOUT_LAYOUTEXAMINERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_student_list, LAYOUT_LAYOUTSTUDENTLIST);
    }

    /**
     * Builds the binding for a single root view. Example: with layoutId R.layout.activity_login
     * the table gives 7, the tag must equal "layout/activity_login_0", and an
     * ActivityLoginBindingImpl is returned. An unknown layoutId gives 0, and null is returned
     * without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; a known layout whose root has no tag throws
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the same one stored in
            // InnerLayoutIdLookup; any other tag, such as a different suffix, ends in
            // IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCHOOSEEXAMMODE: {
                    if ("layout/activity_choose_exam_mode_0".equals(tag)) {
                        return new ActivityChooseExamModeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_exam_mode is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCHOOSELANGUAGEFORTEST: {
                    if ("layout/activity_choose_language_for_test_0".equals(tag)) {
                        return new ActivityChooseLanguageForTestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_language_for_test is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEXAMINERREPORT: {
                    if ("layout/activity_examiner_report_0".equals(tag)) {
                        return new ActivityExaminerReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_examiner_report is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINTERESTTEST: {
                    if ("layout/activity_interest_test_0".equals(tag)) {
                        return new ActivityInterestTestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interest_test is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYINTERESTTESTINSTRUCTION: {
                    if ("layout/activity_interest_test_instruction_0".equals(tag)) {
                        return new ActivityInterestTestInstructionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interest_test_instruction is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSEARCHSTUDENTONLINE: {
                    if ("layout/activity_search_student_online_0".equals(tag)) {
                        return new ActivitySearchStudentOnlineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_student_online is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTUDENTLIST: {
                    if ("layout/activity_student_list_0".equals(tag)) {
                        return new ActivityStudentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_student_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXAMINERINSTRUCTIONS: {
                    if ("layout/fragment_examiner_instructions_0".equals(tag)) {
                        return new FragmentExaminerInstructionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_examiner_instructions is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTEXAMINERREPORT: {
                    if ("layout/layout_examiner_report_0".equals(tag)) {
                        return new LayoutExaminerReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_examiner_report is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSTUDENTLIST: {
                    if ("layout/layout_student_list_0".equals(tag)) {
                        return new LayoutStudentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_student_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table; the switch covers every index from 1
        // to 12 and each case returns or throws, so a known layout never falls through here.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views. A null or empty array returns null
     * before any lookup. For a known layout only the first view's tag is checked, and a null tag
     * throws; no case builds a binding here, so every other path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag such as "layout/activity_feedback_0" into
     * R.layout.activity_feedback. A null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The null check guards the unboxing, since HashMap.get returns null for an absent key.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name of a binding variable id; ids outside 0 to 3 yield null from
     * SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int id) {
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    /**
     * Lists the library's own mapper so the runtime can also resolve bindings defined there; each
     * call creates a new instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class, so the name table is built only when it is first accessed. Entries mirror the
     * constants in BR: 0 is _all, 1 listener, 2 viewModel and 3 model. Renumbering BR without
     * updating this table makes convertBrIdToString return wrong names.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "listener");
            sKeys.put(2, "viewModel");
            sKeys.put(3, "model");
        }
    }

    /**
     * Holder for the tag-to-layout table used by getLayoutId; each key must match the tag string
     * compared in the single-view getDataBinder for the same layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_choose_exam_mode_0", R.layout.activity_choose_exam_mode);
            sKeys.put("layout/activity_choose_language_for_test_0", R.layout.activity_choose_language_for_test);
            sKeys.put("layout/activity_examiner_report_0", R.layout.activity_examiner_report);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_interest_test_0", R.layout.activity_interest_test);
            sKeys.put("layout/activity_interest_test_instruction_0", R.layout.activity_interest_test_instruction);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_search_student_online_0", R.layout.activity_search_student_online);
            sKeys.put("layout/activity_student_list_0", R.layout.activity_student_list);
            sKeys.put("layout/fragment_examiner_instructions_0", R.layout.fragment_examiner_instructions);
            sKeys.put("layout/layout_examiner_report_0", R.layout.layout_examiner_report);
            sKeys.put("layout/layout_student_list_0", R.layout.layout_student_list);
        }
    }
}

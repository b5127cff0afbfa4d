/*
 * Shows each InstituteCourseInfo as one text block by decoding its course info string, which uses
 * nested separators. The separators are "`" between interests, "!" between an interest and its
 * courses, "%" between courses, "_" between a course and its trades, "=" between trades, and "#"
 * between a trade name and its duration. The decoded parts are appended, each followed by a line
 * break, to one StringBuffer that becomes the row's only text.
 */
package com.bribenix.adapter.interestresult;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.model.interestresult.InstituteCourseInfo;

import java.util.List;

public class InstituteInfoAdapter extends RecyclerView.Adapter<InstituteInfoAdapter.MyViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    private List<InstituteCourseInfo> instituteInfoList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_courseinfo;

        public MyViewHolder(View view) {
            super(view);
            tv_courseinfo = view.findViewById(R.id.tv_courseinfo);

        }
    }


    public InstituteInfoAdapter(List<InstituteCourseInfo> instList) {
        this.instituteInfoList = instList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instituteinfo_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InstituteCourseInfo item = instituteInfoList.get(position);
        // Built fresh on every bind, so a recycled row never carries text from its previous item.
        StringBuffer buff = new StringBuffer();

        String data = item.getCourseInfo().toString();
        System.out.println("data= " + data);
        // Example: "Science!Eng_Civil#3=Mech#4%Medical" has no "`" and yields lines Science, Eng,
        // -Civil(3), -Mech(4), Medical.
        String courseData[] = data.split("`");
        for (int j = 0; j < courseData.length; j++) {
            String courseList = courseData[j];
            // A part that lacks its separator ("!", "_" or "#") splits to one element: an interest
            // without courses, a course without trades or a trade without a duration.
            String interestParts[] = courseList.split("!");    //1st element is interest & 2nd element is course info.

            String interest = interestParts[0];
            System.out.println("interest= " + interest);
            // Appending the Spanned from Html.fromHtml to a StringBuffer keeps only its
            // characters; the "<br>" pieces supply the line breaks between entries.
            buff.append(Html.fromHtml("<html><body><font size='10'><b/>"));
            buff.append(interest);
            buff.append(Html.fromHtml("<br>"));


            String courseinfo = interestParts.length > 1 ? interestParts[1] : "";
            // The isEmpty check matters because "".split("%") returns one empty element, which
            // would add a blank course line under an interest that has no courses.
            String courses[] = courseinfo.isEmpty() ? new String[0] : courseinfo.split("%");
            for (int k = 0; k < courses.length; k++) {
                String allcourse = courses[k];
                String courseParts[] = allcourse.split("_");    //1st element is course & 2nd element is trade info.
                String course = courseParts[0];
                buff.append(Html.fromHtml("<font size='8'>"));
                buff.append(course);
                buff.append(Html.fromHtml("<br>"));
                System.out.println("course=" + course);

                // A course without "_" gets an empty trade array, so only its name line is
                // written.
                String trade[] = courseParts.length > 1 ? courseParts[1].split("=") : new String[0];
                for (int g = 0; g < trade.length; g++) {
                    String alltrades = trade[g];
                    String tradeParts[] = alltrades.split("#");
                    String tradename = tradeParts[0];
                    String duration = tradeParts.length > 1 ? tradeParts[1] : "";
                    System.out.println("trade=" + tradename);
                    System.out.println("duration=" + duration);
                    // A trade without "#" has an empty duration and prints as "-Name()".
                    buff.append("-" + tradename + "(" + duration + ")");
                    buff.append(Html.fromHtml("<br>"));
                }

                System.out.println("outData= " + buff);

            }

        }


        // The whole decoded block is set in one call, after all interests have been processed.
        holder.tv_courseinfo.setText(buff);
    }


    @Override
    public int getItemCount() {
        return instituteInfoList.size();
    }


}

package com.ixrador.ixrador.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrador.ixrador.R;

/**
 * A fragment representing a page whose layout, title and number are passed as arguments.
 */
public class PageFragment extends Fragment {

    /**
     * The argument keys here must match the ones onCreateView reads back; a missing layout_id
     * reads as 0.
     */
    public static PageFragment newInstance(String title, int page, int layoutId) {
        PageFragment frag = new PageFragment();

        //Create bundle and add it to the fragment
        Bundle args = new Bundle();
        args.putString("page_title", title);
        args.putInt("page_number", page);
        args.putInt("layout_id", layoutId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pageNumber;

        View container2;

        // inflate the layout whose id was passed in the arguments
        container2 = inflater.inflate(getArguments().getInt("layout_id"), container, false);

        pageNumber = getArguments().getInt("page_number");
        container2.findViewById(R.id.flash);

        return container2;
    }
}

/*
 * Parcelable creator that rebuilds a RecommendedAppModel through its Parcel constructor and
 * allocates typed arrays; the two framework callbacks delegate to the helper methods.
 */
package com.garvinex.common.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendedAppModelCreator implements
		Parcelable.Creator<RecommendedAppModel> {

	public RecommendedAppModel createModel(Parcel in) {
		return new RecommendedAppModel(in);
	}

	public RecommendedAppModel[] createModelArray(int size) {
		return new RecommendedAppModel[size];
	}

	@Override
	public RecommendedAppModel createFromParcel(Parcel source) {
		return createModel(source);
	}

	@Override
	public RecommendedAppModel[] newArray(int size) {
		return createModelArray(size);
	}
}

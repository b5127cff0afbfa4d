/*
 * Declares the Retrofit service interface for the app's backend; each method maps one HTTP call,
 * and its relative path is resolved against the base URL of the Retrofit instance that creates it.
 * Every method takes a "source" header, and the calls made for a logged-in user also take an
 * "Authorization" header. Each method returns an unstarted Call, so no request is sent until the
 * caller runs execute or enqueue, as ApiImpl does. Many operations post to the same
 * "gjcareermitraportal/" path, and on the client they differ only by their body and response
 * types.
 */
package com.bribenix.utilities.webutils;

import com.bribenix.model.MData;
import com.bribenix.model.MDateRangeResult;
import com.bribenix.model.MLoginRequestData;
import com.bribenix.model.MResult;
import com.bribenix.model.MStudentList;
import com.bribenix.model.MTestResultRequestBody;
import com.bribenix.model.MTestResultResponseRoot;
import com.bribenix.model.UploadTestDataRequestModel;
import com.bribenix.model.adminreport.MDistrictWiseLoginDetailsMainResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsMainResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsRequestModel;
import com.bribenix.model.adminreport.MSSCHSCResponseModel;
import com.bribenix.model.adminreport.SSCHSCInterestRequestModel;
import com.bribenix.model.interestresult.alldistrict.MBodyAllDistrict;
import com.bribenix.model.interestresult.allinterest.MBodyAllInterest;
import com.bribenix.model.interestresult.commoninstitutesearch.MRootInstSearch;
import com.bribenix.model.interestresult.coursewisetrade.MBodyCourseWiseTrade;
import com.bribenix.model.interestresult.institutedetails.MBodyInstDetails;
import com.bribenix.model.interestresult.interestwisecourse.MBodyInterestWiseCourse;
import com.bribenix.model.interestresult.result.MResultData;
import com.bribenix.model.interestresult.result.studentresult.MStudentResultRoot;
import com.bribenix.model.interestresult.videos.Example;
import com.bribenix.model.videourl.MVideoUrlRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    //-----------------------AllStudentReportApi-------------------
    @POST("gjcareermitraportal/")
    Call<MSSCHSCResponseModel> getInterestReportData(@Header("source") String source,
                                                     @Header("Authorization") String Authorization,
                                                     @Body SSCHSCInterestRequestModel requestData);
    //------------------------------------------------------------

    //-----------------------DistrictWiseLoginReportApi-------------------
    @GET("districtwisedevice/")
    Call<MDistrictWiseLoginDetailsMainResponseModel> getDisttrictWiseLoginDevice(@Header("source") String source,
                                                                                 @Header("Authorization") String Authorization);
   //------------------------------------------------------------

    //-----------------------DistrictWiseAllSchoolApi-------------------
    @POST("schooldata/")
    Call<MDistrictWiseSchoolDetailsMainResponseModel> getDisttrictWiseSchoolData(@Header("source") String source,
                                                                                 @Header("Authorization") String Authorization,
                                                                                 @Body MDistrictWiseSchoolDetailsRequestModel requestDataModel);
   //------------------------------------------------------------

   //--------------------------SSC_HSCAptitudeTest------------------------------



    @POST("gjcareermitraportal/")
    Call<MResultData> getInterestAptitudeResult(@Header("source") String source,
                                                  @Body MResult mResult);
    //------------------------------------------------------------------------------
    //--------------------------LoginVeify------------------------------------------
    @POST("login/")
    Call<MResult> schoolLogin(@Header("source") String source,
                              @Body MLoginRequestData mLoginRequestData);
    //------------------------------------------------------------------------------

    //-----------------------------SchoolData---------------------------------------
    @POST("schooldata/")
    Call<MData> getSchoolsData(@Header("source") String source,
                               @Header("Authorization") String Authorization,
                               @Body MResult mResult);
    //------------------------------------------------------------------------------

    //-----------------------------StudentList--------------------------------------
    @GET("studentlist/")
    Call<MStudentList> studListOffline(@Header("source") String source,
                                       @Header("Authorization") String Authorization);

    /**
     * searchText replaces {searchtext} as a path segment. Retrofit URL-encodes it by default, so a
     * search such as "a b/c" is sent as "a%20b%2Fc" and stays one segment, and a null value makes
     * Retrofit throw instead of sending the request. ApiImpl.getStudentListOnline uses this call
     * and reads the same MStudentList shape as the offline list call.
     */
    @GET("studentlistonline/{searchtext}")
    Call<MStudentList> studOnlineSearch(@Header("source") String source,
                                        @Header("Authorization") String Authorization,
                                        @Path("searchtext") String searchText);
    //------------------------------------------------------------------------------

    //--------------------------------LogOut----------------------------------------
    @GET("logout/")
    Call<MResult> logout(@Header("source") String source,
                         @Header("Authorization") String Authorization);
    //------------------------------------------------------------------------------

    //---------------------------------ExamValidity---------------------------------

    @GET("examresultstatus/")
    Call<MDateRangeResult> examDateValidity(
            @Header("source") String source);

    //------------------------------------------------------------------------------

    //------------------------Interest-Aptitude-Test data-----------------------------
    @POST("uploadexam/")
    Call<MResult> uploadInterestTest(@Header("source") String source,
                            @Header("Authorization") String Authorization,
                            @Body UploadTestDataRequestModel mTestResultData);


    /**
     * uploadInterestTest sends an UploadTestDataRequestModel to "uploadexam/", while the aptitude
     * upload reuses MResult as its request body and posts to "aptitudeexam/". Both need the
     * Authorization header, and both answer with an MResult. The result calls below send only the
     * source header. The next-page institute search sends the same MRootInstSearch body and adds
     * the page number as a "page" query parameter.
     */
    @POST("aptitudeexam/")
    Call<MResult> uploadAptitudeTest(@Header("source") String source,
                            @Header("Authorization") String Authorization,
                            @Body MResult mTestResultData);

    //------------------------------------------------------------------------------
    //---------------------------------Result---------------------------------------
    @POST("result/")
    Call<MTestResultResponseRoot> getStudentResult(
            @Header("source") String source,
            @Body MTestResultRequestBody body);
//------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    //---------------------------------Result---------------------------------------
    @POST("gjcareermitraportal/")
    Call<MStudentResultRoot> getAptitudeResult(
            @Header("source") String source,
            @Body MResult body);
//------------------------------------------------------------------------------

    //----------------------------------------------------Interest Result
    //Get Aall Interests
    Call<MBodyAllInterest> getAllInterest(@Header("source") String source);

    //Get Course
    @POST("gjcareermitraportal/")
    Call<MBodyInterestWiseCourse> getCourse(@Header("source") String source,
                                             @Body MBodyInterestWiseCourse mbodyAllInterest);

    //Get Trade
    @POST("gjcareermitraportal/")
    Call<MBodyCourseWiseTrade> getTrade(@Header("source") String source,
                                              @Body MBodyCourseWiseTrade mbodyAllInterest);

    //Get District
    @POST("gjcareermitraportal/")
    Call<MBodyAllDistrict> getDistrict(@Header("source") String source,
                                        @Body MBodyAllDistrict mbodyAllInterest);
    //Get Institute Search
    @POST("gjcareermitraportal/")
    Call<MRootInstSearch> getInstSearch(
            @Header("source") String source,
                           @Body MRootInstSearch mbodyAllIntersect);


    //Get Institute Search Next Page
    @POST("gjcareermitraportal/")
    Call<MRootInstSearch> getInstSearchNextPage(
            @Header("source") String source,
                               @Body MRootInstSearch mbodyAllIntersect,
                               @Query("page") String page);

    //Video Api
    @POST("gjcareermitraportal/")
    Call<Example> getAllInterestVideo(@Header("source") String source,
                                      @Body MBodyAllInterest mbodyAllIntersect);

    //GGet Inst Details
    @POST("gjcareermitraportal/")
    Call<MBodyInstDetails> getInstDetails(@Header("source") String source,
                                                @Body MBodyInstDetails mbodyAllIntersect);

    //Get All Interest
    @POST("gjcareermitraportal/")
    Call<MBodyAllInterest> getAllInterest(@Header("source") String source,
                                          @Body MBodyAllInterest mbodyAllInterest);

    //Get Video List
    @POST("gjcareermitraportal/")
    Call<MVideoUrlRoot> getVideoList(@Header("source") String source,
                                          @Body MResult mResult);
    //----------------------------------------------------Interest Result
}

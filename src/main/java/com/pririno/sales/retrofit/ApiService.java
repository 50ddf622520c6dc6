/*
 * Declares each server call as a Retrofit method returning Call<JsonElement>, leaving all parsing
 * to the caller. Most methods are form-encoded POSTs whose @Field parameters become name=value
 * pairs in parameter order; Retrofit leaves a null argument out of the body. Six methods are GETs
 * with no parameters, two send a serialized object as the whole body, and three are multipart
 * uploads. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * builds this interface. A returned Call runs once, through execute() or enqueue(), and a retry
 * needs clone().
 */
package com.pririno.sales.retrofit;

import com.google.gson.JsonElement;
import com.pririno.sales.bean.AddRateProcess;
import com.pririno.sales.bean.SubmitHelpDesk;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The server's endpoints as the screens call them. Each path is the method's own name; form fields are
 * named after the values the callers pass ("fieldN" where a caller passes only a constant).
 */
public interface ApiService {

    /**
     * Twelve fields. Latitude and longitude travel as strings, so their precision is whatever text
     * the caller builds; a null argument is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("addGeoTag")
    Call<JsonElement> addGeoTag(
            @Field("selectedClientId") String selectedClientId,
            @Field("selectedClientSAPCode") String selectedClientSAPCode,
            @Field("field3") String field3,
            @Field("address") String address,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("field7") String field7,
            @Field("USER_ID") String USER_ID,
            @Field("UNIT_ID") String UNIT_ID,
            @Field("selectedAgencyId") String selectedAgencyId,
            @Field("customerType") String customerType,
            @Field("selectedAgencySAPCode") String selectedAgencySAPCode);

    /**
     * Five fields in this order. A call with clientName "X" and every other argument null sends
     * just "clientName=X".
     */
    @FormUrlEncoded
    @POST("addMeetingAgency")
    Call<JsonElement> addMeetingAgency(
            @Field("clientName") String clientName,
            @Field("field2") String field2,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("unit") String unit,
            @Field("salesOffice") String salesOffice);

    /**
     * Seven fields. Unlike addMeetingAgency, the unit goes as UNIT and the office as
     * SALES_OFFICE_NAME, and the keys are sent with exactly this casing.
     */
    @FormUrlEncoded
    @POST("addMeetingClient")
    Call<JsonElement> addMeetingClient(
            @Field("clientName") String clientName,
            @Field("UNIT") String UNIT,
            @Field("SALES_OFFICE_NAME") String SALES_OFFICE_NAME,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("field5") String field5,
            @Field("field6") String field6,
            @Field("field7") String field7);

    /**
     * Ten fields describing the contact (name, designation, mobile, email), keyed by agencyId with
     * customerType.
     */
    @FormUrlEncoded
    @POST("addMeetingContactPersonCorp")
    Call<JsonElement> addMeetingContactPersonCorp(
            @Field("UNIT") String UNIT,
            @Field("SALES_OFFICE_NAME") String SALES_OFFICE_NAME,
            @Field("designation") String designation,
            @Field("field4") String field4,
            @Field("mobile") String mobile,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("customerType") String customerType,
            @Field("agencyId") String agencyId,
            @Field("name") String name,
            @Field("email") String email);

    /**
     * Twelve fields. The first ten match addMeetingContactPersonCorp except that agencyId is named
     * clientId, and clientId2 and customerType2 follow at the end, so calling the wrong one of the
     * two changes the keys the server gets.
     */
    @FormUrlEncoded
    @POST("addMeetingContactPersonForMVP")
    Call<JsonElement> addMeetingContactPersonForMVP(
            @Field("UNIT") String UNIT,
            @Field("SALES_OFFICE_NAME") String SALES_OFFICE_NAME,
            @Field("designation") String designation,
            @Field("field4") String field4,
            @Field("mobile") String mobile,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("customerType") String customerType,
            @Field("clientId") String clientId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("clientId2") String clientId2,
            @Field("customerType2") String customerType2);

    /**
     * Thirty-seven fields, and each placeholder's number equals its parameter position, which
     * helps match arguments at the call site. Null arguments are dropped, so the body can hold
     * fewer than 37 pairs.
     */
    @FormUrlEncoded
    @POST("addMeetingCorp")
    Call<JsonElement> addMeetingCorp(
            @Field("customerType") String customerType,
            @Field("agencyId") String agencyId,
            @Field("customerIdC") String customerIdC,
            @Field("field4") String field4,
            @Field("CONTACT_ID") String CONTACT_ID,
            @Field("field6") String field6,
            @Field("field7") String field7,
            @Field("dom") String dom,
            @Field("dom2") String dom2,
            @Field("dom3") String dom3,
            @Field("field11") String field11,
            @Field("field12") String field12,
            @Field("field13") String field13,
            @Field("field14") String field14,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("date") String date,
            @Field("UNIT") String UNIT,
            @Field("field18") String field18,
            @Field("field19") String field19,
            @Field("field20") String field20,
            @Field("field21") String field21,
            @Field("field22") String field22,
            @Field("dom4") String dom4,
            @Field("dom5") String dom5,
            @Field("field25") String field25,
            @Field("field26") String field26,
            @Field("field27") String field27,
            @Field("field28") String field28,
            @Field("field29") String field29,
            @Field("field30") String field30,
            @Field("field31") String field31,
            @Field("field32") String field32,
            @Field("field33") String field33,
            @Field("USER_ID") String USER_ID,
            @Field("field35") String field35,
            @Field("field36") String field36,
            @Field("field37") String field37);

    /**
     * Twelve-field overload. The next overload posts to the same path with eleven fields and
     * different keys in positions 1, 4, 5, 8 and 11. Java picks the overload by argument count, so
     * that count decides which names the server sees.
     */
    @FormUrlEncoded
    @POST("addMVPClientContactTarget")
    Call<JsonElement> addMVPClientContactTarget(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("CONTACT_ID") String CONTACT_ID,
            @Field("strings") String strings,
            @Field("USER_ID2") String USER_ID2,
            @Field("CLIENT_MOP") String CLIENT_MOP,
            @Field("field7") String field7,
            @Field("strings2") String strings2,
            @Field("CLIENT_LYACH") String CLIENT_LYACH,
            @Field("PLANNED_CALL") String PLANNED_CALL,
            @Field("field11") String field11,
            @Field("clientId") String clientId);

    /**
     * Eleven-field overload of the same path: it has no clientId, and position 11 carries
     * COMPANY_TYPE.
     */
    @FormUrlEncoded
    @POST("addMVPClientContactTarget")
    Call<JsonElement> addMVPClientContactTarget(
            @Field("EMPID") String EMPID,
            @Field("UNIT") String UNIT,
            @Field("CONTACT_ID") String CONTACT_ID,
            @Field("TARGET_MONTH") String TARGET_MONTH,
            @Field("UPDATED_BY") String UPDATED_BY,
            @Field("CLIENT_MOP") String CLIENT_MOP,
            @Field("field7") String field7,
            @Field("FYEAR") String FYEAR,
            @Field("CLIENT_LYACH") String CLIENT_LYACH,
            @Field("PLANNED_CALL") String PLANNED_CALL,
            @Field("COMPANY_TYPE") String COMPANY_TYPE);

    /**
     * Four fields; ("ABC", "U1", "al", "1") posts "clientName=ABC&UNIT=U1&USER_ALIAS=al&field4=1".
     */
    @FormUrlEncoded
    @POST("addRateApprovalClient")
    Call<JsonElement> addRateApprovalClient(@Field("clientName") String clientName, @Field("UNIT") String UNIT, @Field("USER_ALIAS") String USER_ALIAS, @Field("field4") String field4);

    @POST("addRateProcessNew")
    Call<JsonElement> addRateProcessNew(@Body AddRateProcess addRateData);

    /**
     * Shares its first three fields with calculateIncentiveOnAchievement below; incentive stands
     * where that call has ach, and there is no quaterlyId.
     */
    @FormUrlEncoded
    @POST("calculateAchOnIncentive")
    Call<JsonElement> calculateAchOnIncentive(@Field("USER_ID") String USER_ID, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL, @Field("incentive") String incentive);

    /**
     * Five fields. quaterlyId is sent with that exact spelling, and a null quaterlyId is simply
     * left out.
     */
    @FormUrlEncoded
    @POST("calculateIncentiveOnAchievement")
    Call<JsonElement> calculateIncentiveOnAchievement(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("ach") String ach,
            @Field("quaterlyId") String quaterlyId);

    /**
     * The only field is dcrid: cancelMeeting("15") posts "dcrid=15". updateMeetingDate and
     * getMeetingHistory use the same key.
     */
    @FormUrlEncoded
    @POST("cancelMeeting")
    Call<JsonElement> cancelMeeting(@Field("dcrid") String dcrid);

    /**
     * Two fields, USER_ID then USER_LEVEL; the reply comes back as raw JSON for the caller to
     * read.
     */
    @FormUrlEncoded
    @POST("checkSeasonRunning")
    Call<JsonElement> checkSeasonRunning(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * Sends the device value as deviceId, while login and loginLogs send theirs as android_id.
     */
    @FormUrlEncoded
    @POST("checkUser")
    Call<JsonElement> checkUser(@Field("USER_ID") String USER_ID, @Field("deviceId") String deviceId);

    /**
     * Four fields. Agencyid is capitalised differently from the agencyId used by other calls, and
     * the server receives it exactly as written.
     */
    @FormUrlEncoded
    @POST("clientAgencyMap")
    Call<JsonElement> clientAgencyMap(@Field("clientId") String clientId, @Field("Agencyid") String Agencyid, @Field("SAP") String SAP, @Field("field4") String field4);

    /**
     * quarter and fy are plain strings, and this interface adds no formatting to them.
     */
    @FormUrlEncoded
    @POST("compareQuarter")
    Call<JsonElement> compareQuarter(@Field("USER_ID") String USER_ID, @Field("quarter") String quarter, @Field("fy") String fy);

    /**
     * Uses the snake_case keys missing_id and remark_content, unlike the missingId sent by the
     * detail calls.
     */
    @FormUrlEncoded
    @POST("editMissingRemark")
    Call<JsonElement> editMissingRemark(@Field("USER_ID") String USER_ID, @Field("missing_id") String missing_id, @Field("remark_content") String remark_content);

    /**
     * Takes a client group code rather than the clientcode that the other buying-pattern calls
     * send.
     */
    @FormUrlEncoded
    @POST("getAgencyForBuyingPattern")
    Call<JsonElement> getAgencyForBuyingPattern(@Field("selectedUnit") String selectedUnit, @Field("selectedClientGroupCode") String selectedClientGroupCode);

    /**
     * Four fields, with USER_ID but no USER_LEVEL or UNIT.
     */
    @FormUrlEncoded
    @POST("getBetaCategoryClientData")
    Call<JsonElement> getBetaCategoryClientData(@Field("USER_ID") String USER_ID, @Field("segment") String segment, @Field("title") String title, @Field("assignment") String assignment);

    /**
     * Single-field lookup by USER_ID. getCategory, getEdition and getSize send the same single
     * key.
     */
    @FormUrlEncoded
    @POST("getBillingType")
    Call<JsonElement> getBillingType(@Field("USER_ID") String USER_ID);

    /**
     * Takes only UNIT; getBlockedClient below posts the same single field to its own path.
     */
    @FormUrlEncoded
    @POST("getBlockedAgency")
    Call<JsonElement> getBlockedAgency(@Field("UNIT") String UNIT);

    /**
     * Same body as getBlockedAgency, for example "UNIT=5"; only the path differs.
     */
    @FormUrlEncoded
    @POST("getBlockedClient")
    Call<JsonElement> getBlockedClient(@Field("UNIT") String UNIT);

    /**
     * USER_ID, USER_LEVEL and UNIT, in that order; several report calls send this same triple.
     */
    @FormUrlEncoded
    @POST("getBusiness")
    Call<JsonElement> getBusiness(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * getBusiness's three fields, followed by dataOf.
     */
    @FormUrlEncoded
    @POST("getBusinessKPIByQuarter")
    Call<JsonElement> getBusinessKPIByQuarter(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT, @Field("dataOf") String dataOf);

    /**
     * Uses the lower-case keys client_id and clientcode, not the camelCase clientCode of the other
     * buying-pattern calls.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternCategory")
    Call<JsonElement> getBuyingPatternCategory(@Field("client_id") String client_id, @Field("clientcode") String clientcode);

    /**
     * GET with no parameters, so no body is built and every call requests the same URL.
     */
    @GET("getBuyingPatternCategoryList")
    Call<JsonElement> getBuyingPatternCategoryList();

    /**
     * BILLDATE is passed on as given; this interface does not format dates.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternCreativeLinks")
    Call<JsonElement> getBuyingPatternCreativeLinks(@Field("clientCode") String clientCode, @Field("UNIT") String UNIT, @Field("BILLDATE") String BILLDATE);

    /**
     * Like getBuyingPatternLastYearWithMsData, but with a placeholder in position 4 and no
     * subSegment.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternLastYearCategoryWise")
    Call<JsonElement> getBuyingPatternLastYearCategoryWise(
            @Field("unit") String unit,
            @Field("clientCode") String clientCode,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("field4") String field4,
            @Field("segment") String segment);

    /**
     * Five fields; the Corp variant below drops subSegment.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternLastYearWithMsData")
    Call<JsonElement> getBuyingPatternLastYearWithMsData(
            @Field("unit") String unit,
            @Field("clientCode") String clientCode,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("segment") String segment,
            @Field("subSegment") String subSegment);

    /**
     * Same first four fields as getBuyingPatternLastYearWithMsData, without subSegment.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternLastYearWithMsDataCorp")
    Call<JsonElement> getBuyingPatternLastYearWithMsDataCorp(@Field("unit") String unit, @Field("clientCode") String clientCode, @Field("USER_LEVEL") String USER_LEVEL, @Field("segment") String segment);

    /**
     * Eight fields. The month goes as monthNo, and the sub-segment key is subSegmentQ rather than
     * subSegment.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternLastYearWithMsDataDateWise")
    Call<JsonElement> getBuyingPatternLastYearWithMsDataDateWise(
            @Field("unit") String unit,
            @Field("clientCode") String clientCode,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("financialYear") String financialYear,
            @Field("prevToPrevFinancialYear") String prevToPrevFinancialYear,
            @Field("monthNo") String monthNo,
            @Field("segment") String segment,
            @Field("subSegmentQ") String subSegmentQ);

    /**
     * Corp counterpart of the date-wise call. It has seven fields, uses MONAT as the month key,
     * and has no sub-segment field.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternLastYearWithMsDataDateWiseCorp")
    Call<JsonElement> getBuyingPatternLastYearWithMsDataDateWiseCorp(
            @Field("unit") String unit,
            @Field("clientCode") String clientCode,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("financialYear") String financialYear,
            @Field("prevToPrevFinancialYear") String prevToPrevFinancialYear,
            @Field("MONAT") String MONAT,
            @Field("segment") String segment);

    /**
     * Ten fields, ending in three placeholders. The Corp variant below is identical except that
     * position 7 is named bt instead of selectedBillingType.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternRate")
    Call<JsonElement> getBuyingPatternRate(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("newMonth") String newMonth,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy,
            @Field("selectedBillingType") String selectedBillingType,
            @Field("field8") String field8,
            @Field("field9") String field9,
            @Field("field10") String field10);

    /**
     * Same ten positions as getBuyingPatternRate, but a billing type passed here goes under the
     * key bt.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternRateCorp")
    Call<JsonElement> getBuyingPatternRateCorp(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("newMonth") String newMonth,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy,
            @Field("bt") String bt,
            @Field("field8") String field8,
            @Field("field9") String field9,
            @Field("field10") String field10);

    /**
     * Six fields. The Corp, SIDetail and SIDetailCorp calls below use the same keys unchanged, and
     * unlike the rate calls the month key here is month, not newMonth.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternRevenue")
    Call<JsonElement> getBuyingPatternRevenue(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("month") String month,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy);

    /**
     * Same six keys as getBuyingPatternRevenue; only the path differs.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternRevenueCorp")
    Call<JsonElement> getBuyingPatternRevenueCorp(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("month") String month,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy);

    /**
     * Same six keys as the two revenue calls.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternSIDetail")
    Call<JsonElement> getBuyingPatternSIDetail(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("month") String month,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy);

    /**
     * Same six keys again; the path is the only difference from getBuyingPatternSIDetail.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternSIDetailCorp")
    Call<JsonElement> getBuyingPatternSIDetailCorp(
            @Field("unit") String unit,
            @Field("clientcode") String clientcode,
            @Field("month") String month,
            @Field("category") String category,
            @Field("agencyId") String agencyId,
            @Field("fy") String fy);

    /**
     * Two date fields, date and then date2, sit between USER_ID and USER_LEVEL; the argument order
     * decides which value goes under which key.
     */
    @FormUrlEncoded
    @POST("getBuyingPatternUnit")
    Call<JsonElement> getBuyingPatternUnit(@Field("USER_ID") String USER_ID, @Field("date") String date, @Field("date2") String date2, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * USER_ID only; the body is, for example, "USER_ID=7".
     */
    @FormUrlEncoded
    @POST("getCategory")
    Call<JsonElement> getCategory(@Field("USER_ID") String USER_ID);

    /**
     * Sends the USER_ID, USER_LEVEL, UNIT triple with no date field.
     */
    @FormUrlEncoded
    @POST("getCategoryDataDateWise")
    Call<JsonElement> getCategoryDataDateWise(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * Same three keys and order as getCategoryDataDateWise.
     */
    @FormUrlEncoded
    @POST("getCategoryStateData")
    Call<JsonElement> getCategoryStateData(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    @FormUrlEncoded
    @POST("getClientCardAgencyTouchPoint")
    Call<JsonElement> getClientCardAgencyTouchPoint(@Field("agencyIds") String agencyIds);

    /**
     * Sends groupcode with clientFlag, the pair the client-card detail calls share;
     * getClientCardData and getClientDossier send groupcode alone.
     */
    @FormUrlEncoded
    @POST("getClientCardBrand")
    Call<JsonElement> getClientCardBrand(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * Same groupcode and clientFlag body as the other client-card calls, for example
     * "groupcode=G1&clientFlag=1".
     */
    @FormUrlEncoded
    @POST("getClientCardBudget")
    Call<JsonElement> getClientCardBudget(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * The search text goes in queryString. Retrofit form-encodes reserved characters such as & and
     * =, so they cannot split the field.
     */
    @FormUrlEncoded
    @POST("getClientCardClientSearch")
    Call<JsonElement> getClientCardClientSearch(@Field("queryString") String queryString);

    /**
     * A null clientFlag is omitted, leaving a body with only groupcode.
     */
    @FormUrlEncoded
    @POST("getClientCardClientTouchPoint")
    Call<JsonElement> getClientCardClientTouchPoint(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * Same pair of keys as the other client-card calls.
     */
    @FormUrlEncoded
    @POST("getClientCardClientWiseAgency")
    Call<JsonElement> getClientCardClientWiseAgency(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * Only groupcode, without the clientFlag that the detail calls add.
     */
    @FormUrlEncoded
    @POST("getClientCardData")
    Call<JsonElement> getClientCardData(@Field("groupcode") String groupcode);

    /**
     * Same single groupcode field as getClientCardData.
     */
    @FormUrlEncoded
    @POST("getClientDossier")
    Call<JsonElement> getClientDossier(@Field("groupcode") String groupcode);

    /**
     * groupcode and clientFlag; the revenue call below sends the same pair.
     */
    @FormUrlEncoded
    @POST("getClientCardDBMktShare")
    Call<JsonElement> getClientCardDBMktShare(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * groupcode and clientFlag, as in getClientCardDBMktShare.
     */
    @FormUrlEncoded
    @POST("getClientCardDBRevenue")
    Call<JsonElement> getClientCardDBRevenue(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * groupcode and clientFlag; a path separate from getClientCardDBMktShare with the same body.
     */
    @FormUrlEncoded
    @POST("getClientCardMarketShare")
    Call<JsonElement> getClientCardMarketShare(@Field("groupcode") String groupcode, @Field("clientFlag") String clientFlag);

    /**
     * Identifies the user by empId rather than USER_ID, together with teamName and USER_LEVEL.
     */
    @FormUrlEncoded
    @POST("getClientData")
    Call<JsonElement> getClientData(@Field("empId") String empId, @Field("teamName") String teamName, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * Keys follow a different style from the USER_ID and UNIT calls: empId, unitCode, role and
     * clientCode.
     */
    @FormUrlEncoded
    @POST("getClientDetails")
    Call<JsonElement> getClientDetails(@Field("empId") String empId, @Field("unitCode") String unitCode, @Field("role") String role, @Field("clientCode") String clientCode);

    /**
     * Sends the search text plus the user's UNIT, USER_LEVEL and USER_ID; getClientMktShareCorp
     * below posts the same four keys to another path.
     */
    @FormUrlEncoded
    @POST("getClientForRateApproval")
    Call<JsonElement> getClientForRateApproval(@Field("queryString") String queryString, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL, @Field("USER_ID") String USER_ID);

    /**
     * Same four keys and order as getClientForRateApproval.
     */
    @FormUrlEncoded
    @POST("getClientMktShareCorp")
    Call<JsonElement> getClientMktShareCorp(@Field("queryString") String queryString, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL, @Field("USER_ID") String USER_ID);

    /**
     * Single client_id field.
     */
    @FormUrlEncoded
    @POST("getClientOutstandingAndCodeBlock")
    Call<JsonElement> getClientOutstandingAndCodeBlock(@Field("client_id") String client_id);

    /**
     * The search key is searchTerm and unit is lower case, unlike the queryString and UNIT pair of
     * the two calls above.
     */
    @FormUrlEncoded
    @POST("getClientProfileSpecific")
    Call<JsonElement> getClientProfileSpecific(@Field("searchTerm") String searchTerm, @Field("unit") String unit, @Field("USER_LEVEL") String USER_LEVEL, @Field("USER_ID") String USER_ID);

    /**
     * Five fields; fromDate and toDate follow the user triple and are sent as given.
     */
    @FormUrlEncoded
    @POST("getCustomizeReport")
    Call<JsonElement> getCustomizeReport(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT, @Field("fromDate") String fromDate, @Field("toDate") String toDate);

    /**
     * Seven camelCase fields; the detail call below repeats them and adds four more.
     */
    @FormUrlEncoded
    @POST("getDCRCallSummary")
    Call<JsonElement> getDCRCallSummary(
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("userLevel") String userLevel,
            @Field("statename") String statename,
            @Field("unit") String unit,
            @Field("strSeePerformance") String strSeePerformance);

    /**
     * Eleven fields: the summary's seven, plus callType, clientName and paging. Page 2 with 20
     * rows goes as strPageNo=2 and strPageSize=20, converted to text by the caller.
     */
    @FormUrlEncoded
    @POST("getDCRCallSummaryDetails")
    Call<JsonElement> getDCRCallSummaryDetails(
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("userLevel") String userLevel,
            @Field("statename") String statename,
            @Field("unit") String unit,
            @Field("strSeePerformance") String strSeePerformance,
            @Field("callType") String callType,
            @Field("clientName") String clientName,
            @Field("strPageNo") String strPageNo,
            @Field("strPageSize") String strPageSize);

    /**
     * The only key here is Unit, capitalised only at the start, and the server sees it as written.
     */
    @FormUrlEncoded
    @POST("getDCRClients")
    Call<JsonElement> getDCRClients(@Field("Unit") String Unit);

    /**
     * dcrId is camelCase here, while cancelMeeting and getMeetingHistory send dcrid.
     */
    @FormUrlEncoded
    @POST("getDCRRecord")
    Call<JsonElement> getDCRRecord(@Field("dcrId") String dcrId);

    /**
     * USER_ID with a date range; getDCRUnit adds statename to these.
     */
    @FormUrlEncoded
    @POST("getDCRState")
    Call<JsonElement> getDCRState(@Field("USER_ID") String USER_ID, @Field("fromDate") String fromDate, @Field("toDate") String toDate);

    /**
     * getDCRState's fields plus statename.
     */
    @FormUrlEncoded
    @POST("getDCRUnit")
    Call<JsonElement> getDCRUnit(@Field("USER_ID") String USER_ID, @Field("fromDate") String fromDate, @Field("toDate") String toDate, @Field("statename") String statename);

    /**
     * getDCRUnit's four fields, plus USER_LEVEL before statename and unit at the end.
     */
    @FormUrlEncoded
    @POST("getDCRUsers")
    Call<JsonElement> getDCRUsers(
            @Field("USER_ID") String USER_ID,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("statename") String statename,
            @Field("unit") String unit);

    /**
     * USER_ID only; getPage takes an editionId alongside it.
     */
    @FormUrlEncoded
    @POST("getEdition")
    Call<JsonElement> getEdition(@Field("USER_ID") String USER_ID);

    /**
     * Single field named key.
     */
    @FormUrlEncoded
    @POST("getEmployeeEmail")
    Call<JsonElement> getEmployeeEmail(@Field("key") String key);

    /**
     * USER_ID with one date string.
     */
    @FormUrlEncoded
    @POST("getEmployeeLeave")
    Call<JsonElement> getEmployeeLeave(@Field("USER_ID") String USER_ID, @Field("date") String date);

    /**
     * clientCode with unitId, the same unit key that getMeetingAgency uses.
     */
    @FormUrlEncoded
    @POST("getExeClientDetails")
    Call<JsonElement> getExeClientDetails(@Field("clientCode") String clientCode, @Field("unitId") String unitId);

    /**
     * USER_ID only, like getMonthsForBuyingPattern.
     */
    @FormUrlEncoded
    @POST("getFinancialYearForBuyingPattern")
    Call<JsonElement> getFinancialYearForBuyingPattern(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only; the TopLevel variant below posts the same body to a different path.
     */
    @FormUrlEncoded
    @POST("getFTDPopupCurrentDate")
    Call<JsonElement> getFTDPopupCurrentDate(@Field("USER_ID") String USER_ID);

    /**
     * Same single USER_ID body as getFTDPopupCurrentDate.
     */
    @FormUrlEncoded
    @POST("getFTDPopupCurrentDateTopLevel")
    Call<JsonElement> getFTDPopupCurrentDateTopLevel(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only; getFTDSumBottomLevel adds USER_LEVEL and UNIT.
     */
    @FormUrlEncoded
    @POST("getFTDSum")
    Call<JsonElement> getFTDSum(@Field("USER_ID") String USER_ID);

    /**
     * The USER_ID, USER_LEVEL, UNIT triple in that order.
     */
    @FormUrlEncoded
    @POST("getFTDSumBottomLevel")
    Call<JsonElement> getFTDSumBottomLevel(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * USER_ID and USER_LEVEL, with no UNIT.
     */
    @FormUrlEncoded
    @POST("getFTDSumCurrentDate")
    Call<JsonElement> getFTDSumCurrentDate(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * One field, with the snake_case key unit_id.
     */
    @FormUrlEncoded
    @POST("getGlobalCategory")
    Call<JsonElement> getGlobalCategory(@Field("unit_id") String unit_id);

    /**
     * One field, client_id.
     */
    @FormUrlEncoded
    @POST("getGlobalUnit")
    Call<JsonElement> getGlobalUnit(@Field("client_id") String client_id);

    /**
     * GET with no parameters, so no form body is built.
     */
    @GET("getHelpDeskLocations")
    Call<JsonElement> getHelpDeskLocations();

    /**
     * GET with no parameters, like getHelpDeskLocations.
     */
    @GET("getHelpDeskProblems")
    Call<JsonElement> getHelpDeskProblems();

    /**
     * USER_ID only; the Corp variant below posts the same field.
     */
    @FormUrlEncoded
    @POST("getImageForMainScreen")
    Call<JsonElement> getImageForMainScreen(@Field("USER_ID") String USER_ID);

    /**
     * Same single USER_ID body as getImageForMainScreen.
     */
    @FormUrlEncoded
    @POST("getImageForMainScreenCorp")
    Call<JsonElement> getImageForMainScreenCorp(@Field("USER_ID") String USER_ID);

    /**
     * Single field named id.
     */
    @FormUrlEncoded
    @POST("getIncentive")
    Call<JsonElement> getIncentive(@Field("id") String id);

    /**
     * The argument order is USER_ID, UNIT, USER_LEVEL, not getBusiness's USER_ID, USER_LEVEL,
     * UNIT, so copying arguments across swaps the level into UNIT.
     */
    @FormUrlEncoded
    @POST("getIncentiveRate")
    Call<JsonElement> getIncentiveRate(@Field("USER_ID") String USER_ID, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * Four fields; getIRSSubCategory replaces type with Category, spelled with a capital C.
     */
    @FormUrlEncoded
    @POST("getIRSCategory")
    Call<JsonElement> getIRSCategory(@Field("displayName") String displayName, @Field("year") String year, @Field("month") String month, @Field("type") String type);

    /**
     * Six fields; shareIRSDataForCorp posts exactly the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("getIRSDataForCorp")
    Call<JsonElement> getIRSDataForCorp(
            @Field("market") String market,
            @Field("age") String age,
            @Field("gender") String gender,
            @Field("nccs") String nccs,
            @Field("year") String year,
            @Field("month") String month);

    /**
     * Single type field.
     */
    @FormUrlEncoded
    @POST("getIRSFilterForCorp")
    Call<JsonElement> getIRSFilterForCorp(@Field("type") String type);

    /**
     * Same first three keys as getIRSCategory, with Category in place of type.
     */
    @FormUrlEncoded
    @POST("getIRSSubCategory")
    Call<JsonElement> getIRSSubCategory(@Field("displayName") String displayName, @Field("year") String year, @Field("month") String month, @Field("Category") String Category);

    /**
     * One field, strState.
     */
    @FormUrlEncoded
    @POST("getMailerInfo")
    Call<JsonElement> getMailerInfo(@Field("strState") String strState);

    /**
     * Eleven fields, shared by the Corp market-share calls; getMarketShareBranchCorp has the first
     * ten and no branchVal.
     */
    @FormUrlEncoded
    @POST("getMarketShareAdSizeCorp")
    Call<JsonElement> getMarketShareAdSizeCorp(
            @Field("USER_ID") String USER_ID,
            @Field("field2") String field2,
            @Field("pub_state_parent") String pub_state_parent,
            @Field("clientVal") String clientVal,
            @Field("categoryVal") String categoryVal,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("viewType") String viewType,
            @Field("clientParentId") String clientParentId,
            @Field("type") String type,
            @Field("UNIT") String UNIT,
            @Field("branchVal") String branchVal);

    /**
     * Fifteen fields. Each end of the range is a pair with the FY value before the date, and the
     * to end comes first.
     */
    @FormUrlEncoded
    @POST("getMarketShareBottomCategory")
    Call<JsonElement> getMarketShareBottomCategory(
            @Field("USER_ID") String USER_ID,
            @Field("toDateFY") String toDateFY,
            @Field("toDate") String toDate,
            @Field("fromDateFY") String fromDateFY,
            @Field("fromDate") String fromDate,
            @Field("marketShareType") String marketShareType,
            @Field("UNIT") String UNIT,
            @Field("segment") String segment,
            @Field("tabSelection") String tabSelection,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("field13") String field13,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Seventeen fields: the bottom-category set plus category and subcategoryId, which push the
     * placeholder to position 15.
     */
    @FormUrlEncoded
    @POST("getMarketShareBottomClient")
    Call<JsonElement> getMarketShareBottomClient(
            @Field("USER_ID") String USER_ID,
            @Field("toDateFY") String toDateFY,
            @Field("toDate") String toDate,
            @Field("fromDateFY") String fromDateFY,
            @Field("fromDate") String fromDate,
            @Field("marketShareType") String marketShareType,
            @Field("UNIT") String UNIT,
            @Field("segment") String segment,
            @Field("category") String category,
            @Field("tabSelection") String tabSelection,
            @Field("subcategoryId") String subcategoryId,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("field15") String field15,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Fifteen fields. Unlike the other bottom-level calls it sends clientId and has no
     * placeholder, clientParentId or selectedCategoryId.
     */
    @FormUrlEncoded
    @POST("getMarketShareBottomPublication")
    Call<JsonElement> getMarketShareBottomPublication(
            @Field("USER_ID") String USER_ID,
            @Field("toDateFY") String toDateFY,
            @Field("toDate") String toDate,
            @Field("fromDateFY") String fromDateFY,
            @Field("fromDate") String fromDate,
            @Field("marketShareType") String marketShareType,
            @Field("UNIT") String UNIT,
            @Field("segment") String segment,
            @Field("category") String category,
            @Field("tabSelection") String tabSelection,
            @Field("clientId") String clientId,
            @Field("subcategoryId") String subcategoryId,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions);

    /**
     * Fourteen fields, the smallest bottom-level set: no segment or category, and the placeholder
     * at position 12.
     */
    @FormUrlEncoded
    @POST("getMarketShareBottomSegment")
    Call<JsonElement> getMarketShareBottomSegment(
            @Field("USER_ID") String USER_ID,
            @Field("toDateFY") String toDateFY,
            @Field("toDate") String toDate,
            @Field("fromDateFY") String fromDateFY,
            @Field("fromDate") String fromDate,
            @Field("marketShareType") String marketShareType,
            @Field("UNIT") String UNIT,
            @Field("tabSelection") String tabSelection,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("field12") String field12,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Sixteen fields: the bottom-category set plus category after segment, which moves the
     * placeholder to position 14.
     */
    @FormUrlEncoded
    @POST("getMarketShareBottomSubCategory")
    Call<JsonElement> getMarketShareBottomSubCategory(
            @Field("USER_ID") String USER_ID,
            @Field("toDateFY") String toDateFY,
            @Field("toDate") String toDate,
            @Field("fromDateFY") String fromDateFY,
            @Field("fromDate") String fromDate,
            @Field("marketShareType") String marketShareType,
            @Field("UNIT") String UNIT,
            @Field("segment") String segment,
            @Field("category") String category,
            @Field("tabSelection") String tabSelection,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("field14") String field14,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Ten fields; this is the one Corp market-share call without branchVal.
     */
    @FormUrlEncoded
    @POST("getMarketShareBranchCorp")
    Call<JsonElement> getMarketShareBranchCorp(
            @Field("USER_ID") String USER_ID,
            @Field("field2") String field2,
            @Field("pub_state_parent") String pub_state_parent,
            @Field("clientVal") String clientVal,
            @Field("categoryVal") String categoryVal,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("viewType") String viewType,
            @Field("clientParentId") String clientParentId,
            @Field("type") String type,
            @Field("UNIT") String UNIT);

    /**
     * Same eleven keys and order as getMarketShareAdSizeCorp, with branchVal last.
     */
    @FormUrlEncoded
    @POST("getMarketShareCategoryCorp")
    Call<JsonElement> getMarketShareCategoryCorp(
            @Field("USER_ID") String USER_ID,
            @Field("field2") String field2,
            @Field("pub_state_parent") String pub_state_parent,
            @Field("clientVal") String clientVal,
            @Field("categoryVal") String categoryVal,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("viewType") String viewType,
            @Field("clientParentId") String clientParentId,
            @Field("type") String type,
            @Field("UNIT") String UNIT,
            @Field("branchVal") String branchVal);

    /**
     * USER_ID only, like getMarketShareEditions and getMarketShareHelpLine.
     */
    @FormUrlEncoded
    @POST("getMarketShareCitySatellite")
    Call<JsonElement> getMarketShareCitySatellite(@Field("USER_ID") String USER_ID);

    /**
     * Same eleven keys as the other Corp market-share calls.
     */
    @FormUrlEncoded
    @POST("getMarketShareClientCorp")
    Call<JsonElement> getMarketShareClientCorp(
            @Field("USER_ID") String USER_ID,
            @Field("field2") String field2,
            @Field("pub_state_parent") String pub_state_parent,
            @Field("clientVal") String clientVal,
            @Field("categoryVal") String categoryVal,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("viewType") String viewType,
            @Field("clientParentId") String clientParentId,
            @Field("type") String type,
            @Field("UNIT") String UNIT,
            @Field("branchVal") String branchVal);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getMarketShareEditions")
    Call<JsonElement> getMarketShareEditions(@Field("USER_ID") String USER_ID);

    /**
     * Sixteen fields. toDate comes before fromDate here, and no FY values are sent.
     */
    @FormUrlEncoded
    @POST("getMarketShareGRCClient")
    Call<JsonElement> getMarketShareGRCClient(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("field5") String field5,
            @Field("field6") String field6,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("toDate") String toDate,
            @Field("fromDate") String fromDate,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Fourteen fields: like getMarketShareGRCClient, but clientId replaces field6 and there are no
     * vertical keys.
     */
    @FormUrlEncoded
    @POST("getMarketShareGRCState")
    Call<JsonElement> getMarketShareGRCState(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("field5") String field5,
            @Field("clientId") String clientId,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("toDate") String toDate,
            @Field("fromDate") String fromDate,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * Fifteen fields. Two group values go as verticalGroup and verticalGroup2, where the client
     * call sends verticalGroup and vertical.
     */
    @FormUrlEncoded
    @POST("getMarketShareGRCUnit")
    Call<JsonElement> getMarketShareGRCUnit(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("field5") String field5,
            @Field("verticalGroup") String verticalGroup,
            @Field("verticalGroup2") String verticalGroup2,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("toDate") String toDate,
            @Field("fromDate") String fromDate,
            @Field("clientParentId") String clientParentId,
            @Field("selectedCategoryId") String selectedCategoryId);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getMarketShareHelpLine")
    Call<JsonElement> getMarketShareHelpLine(@Field("USER_ID") String USER_ID);

    /**
     * Same eleven keys and order as getMarketShareCategoryCorp.
     */
    @FormUrlEncoded
    @POST("getMarketShareStateCorp")
    Call<JsonElement> getMarketShareStateCorp(
            @Field("USER_ID") String USER_ID,
            @Field("field2") String field2,
            @Field("pub_state_parent") String pub_state_parent,
            @Field("clientVal") String clientVal,
            @Field("categoryVal") String categoryVal,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("viewType") String viewType,
            @Field("clientParentId") String clientParentId,
            @Field("type") String type,
            @Field("UNIT") String UNIT,
            @Field("branchVal") String branchVal);

    /**
     * Twelve fields. Like every top-level market-share call, it sends clientId third and clientId2
     * last as two separate keys.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopCategory")
    Call<JsonElement> getMarketShareTopCategory(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("segment") String segment,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Fifteen fields; it adds category, subcategoryValue and a placeholder at position 11 to the
     * top-category set.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopClient")
    Call<JsonElement> getMarketShareTopClient(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("segment") String segment,
            @Field("category") String category,
            @Field("subcategoryValue") String subcategoryValue,
            @Field("field11") String field11,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Fourteen fields. segment comes after category and subcategoryValue here instead of before
     * them, so copying arguments from a sibling puts values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopPublication")
    Call<JsonElement> getMarketShareTopPublication(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("category") String category,
            @Field("subcategoryValue") String subcategoryValue,
            @Field("segment") String segment,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Eleven fields: the vertical-level filters, with no segment or category.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopSegment")
    Call<JsonElement> getMarketShareTopSegment(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Eight fields, the smallest top-level set, with no statename or vertical keys.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopState")
    Call<JsonElement> getMarketShareTopState(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Fourteen fields. selectedEditions comes right after category, ahead of the placeholder and
     * the other two selection keys, unlike its siblings.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopSubCategory")
    Call<JsonElement> getMarketShareTopSubCategory(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("vertical") String vertical,
            @Field("segment") String segment,
            @Field("category") String category,
            @Field("selectedEditions") String selectedEditions,
            @Field("field11") String field11,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("clientId2") String clientId2);

    /**
     * Ten fields: the nine of the top-vertical-group call plus verticalGroup after statename.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopVertical")
    Call<JsonElement> getMarketShareTopVertical(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("verticalGroup") String verticalGroup,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * Nine fields: the clientId pair, the type and tab keys, statename, and the three selection
     * keys.
     */
    @FormUrlEncoded
    @POST("getMarketShareTopVerticalGroup")
    Call<JsonElement> getMarketShareTopVerticalGroup(
            @Field("USER_ID") String USER_ID,
            @Field("marketShareType") String marketShareType,
            @Field("clientId") String clientId,
            @Field("tabSelection") String tabSelection,
            @Field("statename") String statename,
            @Field("selectedCitySatellite") String selectedCitySatellite,
            @Field("selectedHelpLine") String selectedHelpLine,
            @Field("selectedEditions") String selectedEditions,
            @Field("clientId2") String clientId2);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getMDOReport")
    Call<JsonElement> getMDOReport(@Field("USER_ID") String USER_ID);

    /**
     * unitId only.
     */
    @FormUrlEncoded
    @POST("getMeetingAgency")
    Call<JsonElement> getMeetingAgency(@Field("unitId") String unitId);

    /**
     * Lower-case unit only.
     */
    @FormUrlEncoded
    @POST("getMeetingClient")
    Call<JsonElement> getMeetingClient(@Field("unit") String unit);

    /**
     * customerType, with agencyid in all lower case.
     */
    @FormUrlEncoded
    @POST("getMeetingContactPerson")
    Call<JsonElement> getMeetingContactPerson(@Field("customerType") String customerType, @Field("agencyid") String agencyid);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getMeetingUnit")
    Call<JsonElement> getMeetingUnit(@Field("USER_ID") String USER_ID);

    /**
     * Six fields, with a placeholder in position 4 between the user triple and missingDate.
     */
    @FormUrlEncoded
    @POST("getMissing_FTD_Corp")
    Call<JsonElement> getMissing_FTD_Corp(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("field4") String field4,
            @Field("missingDate") String missingDate,
            @Field("financialYear") String financialYear);

    /**
     * Eleven fields, including MISSING_SEGMENT_LEVEL_3 and the two parent keys that the
     * state-to-client call below lacks.
     */
    @FormUrlEncoded
    @POST("getMissing_GRC_ClientToState")
    Call<JsonElement> getMissing_GRC_ClientToState(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingType") String missingType,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("sbEditor") String sbEditor,
            @Field("MISSING_SEGMENT_LEVEL_3") String MISSING_SEGMENT_LEVEL_3,
            @Field("MISSING_SEGMENT_PARENT") String MISSING_SEGMENT_PARENT,
            @Field("MISSING_CATEGORY_PARENT") String MISSING_CATEGORY_PARENT,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Eleven fields. MISSING_SEGMENT and MISSING_SEGMENT2 are distinct keys, and CLIENT_ID sits
     * just before missingTypeValue.
     */
    @FormUrlEncoded
    @POST("getMissing_GRC_StateToClient")
    Call<JsonElement> getMissing_GRC_StateToClient(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingType") String missingType,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("MISSING_SEGMENT2") String MISSING_SEGMENT2,
            @Field("sbEditor") String sbEditor,
            @Field("CLIENT_ID") String CLIENT_ID,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Nine fields. Position 4 is startMTDYTD here, where the other BL calls send missingFor.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_BL_Category")
    Call<JsonElement> getMissing_MTD_YTD_BL_Category(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("startMTDYTD") String startMTDYTD,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Eleven fields, with MISSING_SEGMENT2 last, after missingTypeValue.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_BL_Client")
    Call<JsonElement> getMissing_MTD_YTD_BL_Client(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("MISSING_CATEGORY") String MISSING_CATEGORY,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("MISSING_SEGMENT2") String MISSING_SEGMENT2);

    /**
     * Eleven fields. CLIENT_NAME takes the segment's place, and CLIENT_ID comes last.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_BL_Publication")
    Call<JsonElement> getMissing_MTD_YTD_BL_Publication(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("CLIENT_NAME") String CLIENT_NAME,
            @Field("MISSING_CATEGORY") String MISSING_CATEGORY,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("CLIENT_ID") String CLIENT_ID);

    /**
     * Eight fields. The group key is camelCase missingGroup here, not the MISSING_GROUP of the
     * other BL calls.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_BL_Segment")
    Call<JsonElement> getMissing_MTD_YTD_BL_Segment(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("missingGroup") String missingGroup,
            @Field("missingDate") String missingDate,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Ten fields: like the BL category call, but with missingFor in position 4 and
     * MISSING_CATEGORY after MISSING_SEGMENT.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_BL_SubCategory")
    Call<JsonElement> getMissing_MTD_YTD_BL_SubCategory(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("MISSING_GROUP") String MISSING_GROUP,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("MISSING_CATEGORY") String MISSING_CATEGORY,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Eight-field overload. The five-field overload below uses the same path and shares the first
     * four keys and financialYear.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_Corp")
    Call<JsonElement> getMissing_MTD_YTD_Corp(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("tabSelection") String tabSelection,
            @Field("field5") String field5,
            @Field("missingDate") String missingDate,
            @Field("financialYear") String financialYear,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Five-field overload with no placeholder, missingDate or missingTypeValue, so financialYear
     * moves to position 5.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_Corp")
    Call<JsonElement> getMissing_MTD_YTD_Corp(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("tabSelection") String tabSelection,
            @Field("financialYear") String financialYear);

    /**
     * The five-field overload's keys plus parentVertical.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_CorpVertical")
    Call<JsonElement> getMissing_MTD_YTD_CorpVertical(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("tabSelection") String tabSelection,
            @Field("financialYear") String financialYear,
            @Field("parentVertical") String parentVertical);

    /**
     * Adds parentClientId to the vertical call's six keys.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_CorpVerticalClient")
    Call<JsonElement> getMissing_MTD_YTD_CorpVerticalClient(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("tabSelection") String tabSelection,
            @Field("financialYear") String financialYear,
            @Field("parentVertical") String parentVertical,
            @Field("parentClientId") String parentClientId);

    /**
     * Eight fields: the vertical-client keys plus parentState.
     */
    @FormUrlEncoded
    @POST("getMissing_MTD_YTD_CorpVerticalClientState")
    Call<JsonElement> getMissing_MTD_YTD_CorpVerticalClientState(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("tabSelection") String tabSelection,
            @Field("financialYear") String financialYear,
            @Field("parentVertical") String parentVertical,
            @Field("parentClientId") String parentClientId,
            @Field("parentState") String parentState);

    /**
     * Twelve fields. Segment levels 0 to 2 are separate keys, and sbEditor comes last.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_Category")
    Call<JsonElement> getMissing_TL_Category(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("misType") String misType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT_LEVEL_1") String MISSING_SEGMENT_LEVEL_1,
            @Field("MISSING_SEGMENT_LEVEL_2") String MISSING_SEGMENT_LEVEL_2,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("sbEditor") String sbEditor);

    /**
     * Fourteen fields. The type key here is strMissingType, where the category call uses misType.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_Client")
    Call<JsonElement> getMissing_TL_Client(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("strMissingType") String strMissingType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT_LEVEL_1") String MISSING_SEGMENT_LEVEL_1,
            @Field("MISSING_SEGMENT_LEVEL_2") String MISSING_SEGMENT_LEVEL_2,
            @Field("MISSING_SEGMENT_LEVEL_3") String MISSING_SEGMENT_LEVEL_3,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("MISSING_SEGMENT2") String MISSING_SEGMENT2,
            @Field("sbEditor") String sbEditor);

    /**
     * Fourteen fields. Positions 4 and 5 are alertType and tag, not missingFor and a type key.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_Publication")
    Call<JsonElement> getMissing_TL_Publication(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("alertType") String alertType,
            @Field("tag") String tag,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT_LEVEL_1") String MISSING_SEGMENT_LEVEL_1,
            @Field("MISSING_SEGMENT_LEVEL_2") String MISSING_SEGMENT_LEVEL_2,
            @Field("MISSING_SEGMENT_LEVEL_3") String MISSING_SEGMENT_LEVEL_3,
            @Field("MISSING_CATEGORY") String MISSING_CATEGORY,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("CLIENT_ID") String CLIENT_ID,
            @Field("sbEditor") String sbEditor);

    /**
     * Eleven fields, with segment levels 0 and 1 only.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_Segment")
    Call<JsonElement> getMissing_TL_Segment(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("misType") String misType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT_LEVEL_1") String MISSING_SEGMENT_LEVEL_1,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("sbEditor") String sbEditor);

    /**
     * Eight fields and no segment levels. sbEditor comes before missingTypeValue here, unlike the
     * other TL calls.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_State")
    Call<JsonElement> getMissing_TL_State(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("missingGroup") String missingGroup,
            @Field("missingDate") String missingDate,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Thirteen fields: the TL client set without MISSING_SEGMENT2.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_SubCategory")
    Call<JsonElement> getMissing_TL_SubCategory(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("strMissingType") String strMissingType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT_LEVEL_1") String MISSING_SEGMENT_LEVEL_1,
            @Field("MISSING_SEGMENT_LEVEL_2") String MISSING_SEGMENT_LEVEL_2,
            @Field("MISSING_SEGMENT_LEVEL_3") String MISSING_SEGMENT_LEVEL_3,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("sbEditor") String sbEditor);

    /**
     * Ten fields, with segment level 0 only.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_Vertical")
    Call<JsonElement> getMissing_TL_Vertical(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("misType") String misType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT_LEVEL_0") String MISSING_SEGMENT_LEVEL_0,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("sbEditor") String sbEditor);

    /**
     * Nine fields and no segment-level keys.
     */
    @FormUrlEncoded
    @POST("getMissing_TL_VerticalGroup")
    Call<JsonElement> getMissing_TL_VerticalGroup(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("misType") String misType,
            @Field("missingDate") String missingDate,
            @Field("MISSING_SEGMENT") String MISSING_SEGMENT,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("sbEditor") String sbEditor);

    /**
     * USER_ID and USER_LEVEL.
     */
    @FormUrlEncoded
    @POST("getMissingClients")
    Call<JsonElement> getMissingClients(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * One field, named value.
     */
    @FormUrlEncoded
    @POST("getMissingCorpPriority")
    Call<JsonElement> getMissingCorpPriority(@Field("value") String value);

    /**
     * Three fields. submitMissingCorpRemarks starts with the same USER_ID, missingId and type
     * keys.
     */
    @FormUrlEncoded
    @POST("getMissingCorpRemarksDetails")
    Call<JsonElement> getMissingCorpRemarksDetails(@Field("USER_ID") String USER_ID, @Field("missingId") String missingId, @Field("type") String type);

    /**
     * Eight fields. getMissingStateBottomLevelTeam and getMissing_TL_State send exactly these keys
     * in this order.
     */
    @FormUrlEncoded
    @POST("getMissingFTDBottomLevel")
    Call<JsonElement> getMissingFTDBottomLevel(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("missingGroup") String missingGroup,
            @Field("missingDate") String missingDate,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * Same eight keys and order as getMissingFTDBottomLevel.
     */
    @FormUrlEncoded
    @POST("getMissingStateBottomLevelTeam")
    Call<JsonElement> getMissingStateBottomLevelTeam(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("missingFor") String missingFor,
            @Field("missingGroup") String missingGroup,
            @Field("missingDate") String missingDate,
            @Field("sbEditor") String sbEditor,
            @Field("missingTypeValue") String missingTypeValue);

    /**
     * One-field overload; the three-field overload below shares the path and adds tabSelection and
     * id.
     */
    @FormUrlEncoded
    @POST("getMissingRemarks")
    Call<JsonElement> getMissingRemarks(@Field("USER_ID") String USER_ID);

    /**
     * Three-field overload of getMissingRemarks.
     */
    @FormUrlEncoded
    @POST("getMissingRemarks")
    Call<JsonElement> getMissingRemarks(@Field("USER_ID") String USER_ID, @Field("tabSelection") String tabSelection, @Field("id") String id);

    /**
     * Eight fields, with a placeholder in position 4 and rank and missingType after the date
     * values.
     */
    @FormUrlEncoded
    @POST("getMissingRemarksDashboard")
    Call<JsonElement> getMissingRemarksDashboard(
            @Field("USER_ID") String USER_ID,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("sbEditor") String sbEditor,
            @Field("field4") String field4,
            @Field("financialYear") String financialYear,
            @Field("convertedDate") String convertedDate,
            @Field("rank") String rank,
            @Field("missingType") String missingType);

    /**
     * Four fields, starting with tabSelection rather than USER_ID.
     */
    @FormUrlEncoded
    @POST("getMissingRemarksDashboardCorp")
    Call<JsonElement> getMissingRemarksDashboardCorp(@Field("tabSelection") String tabSelection, @Field("date") String date, @Field("USER_ID") String USER_ID, @Field("field4") String field4);

    /**
     * Fourteen fields, using EMPLOYEE_ prefixed keys for the user, unit and level, plus pageNo and
     * dataCount for paging.
     */
    @FormUrlEncoded
    @POST("getMissingRemarksDashboardStateBottomLevelRemarks")
    Call<JsonElement> getMissingRemarksDashboardStateBottomLevelRemarks(
            @Field("EMPLOYEE_ID") String EMPLOYEE_ID,
            @Field("EMPLOYEE_UNIT") String EMPLOYEE_UNIT,
            @Field("EMPLOYEE_LEVEL") String EMPLOYEE_LEVEL,
            @Field("field4") String field4,
            @Field("missingGroupSelection") String missingGroupSelection,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("selectedEditions") String selectedEditions,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("IS_SELF") String IS_SELF,
            @Field("remarksSelection") String remarksSelection,
            @Field("clientId") String clientId,
            @Field("pageNo") String pageNo,
            @Field("dataCount") String dataCount);

    /**
     * Same first twelve positions as the remarks call above, but with USER_ID, UNIT and USER_LEVEL
     * keys and no paging fields.
     */
    @FormUrlEncoded
    @POST("getMissingRemarksDashboardStateBottomLevelTeam")
    Call<JsonElement> getMissingRemarksDashboardStateBottomLevelTeam(
            @Field("USER_ID") String USER_ID,
            @Field("UNIT") String UNIT,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("field4") String field4,
            @Field("missingGroupSelection") String missingGroupSelection,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("selectedEditions") String selectedEditions,
            @Field("missingTypeValue") String missingTypeValue,
            @Field("IS_SELF") String IS_SELF,
            @Field("remarksSelection") String remarksSelection,
            @Field("clientId") String clientId);

    /**
     * Four fields, using camelCase missingId rather than the missing_id of editMissingRemark.
     */
    @FormUrlEncoded
    @POST("getMissingRemarksDetails")
    Call<JsonElement> getMissingRemarksDetails(@Field("USER_ID") String USER_ID, @Field("missingId") String missingId, @Field("missingFor") String missingFor, @Field("clientId") String clientId);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getMonthsForBuyingPattern")
    Call<JsonElement> getMonthsForBuyingPattern(@Field("USER_ID") String USER_ID);

    /**
     * SAP_CODE with UNIT_CODE; getMVPClientContact below sends SAP_CODE alone.
     */
    @FormUrlEncoded
    @POST("getMVPAgencyContact")
    Call<JsonElement> getMVPAgencyContact(@Field("SAP_CODE") String SAP_CODE, @Field("UNIT_CODE") String UNIT_CODE);

    /**
     * Only SAP_CODE, without the UNIT_CODE of the agency call.
     */
    @FormUrlEncoded
    @POST("getMVPClientContact")
    Call<JsonElement> getMVPClientContact(@Field("SAP_CODE") String SAP_CODE);

    /**
     * Lower-case userId and unit.
     */
    @FormUrlEncoded
    @POST("getMVPClientTarget")
    Call<JsonElement> getMVPClientTarget(@Field("userId") String userId, @Field("unit") String unit);

    /**
     * userId only, without the unit of getMVPClientTarget.
     */
    @FormUrlEncoded
    @POST("getMVPTeamTarget")
    Call<JsonElement> getMVPTeamTarget(@Field("userId") String userId);

    /**
     * Four fields, with STATE between USER_ID and UNIT.
     */
    @FormUrlEncoded
    @POST("getNotifications")
    Call<JsonElement> getNotifications(@Field("USER_ID") String USER_ID, @Field("STATE") String STATE, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * USER_ID with leaveStatus; the Individual variant posts the same two keys.
     */
    @FormUrlEncoded
    @POST("getOtherActivityLeaveRequest")
    Call<JsonElement> getOtherActivityLeaveRequest(@Field("USER_ID") String USER_ID, @Field("leaveStatus") String leaveStatus);

    /**
     * Same two keys and order as getOtherActivityLeaveRequest.
     */
    @FormUrlEncoded
    @POST("getOtherActivityLeaveRequestIndividual")
    Call<JsonElement> getOtherActivityLeaveRequestIndividual(@Field("USER_ID") String USER_ID, @Field("leaveStatus") String leaveStatus);

    /**
     * USER_ID with editionId.
     */
    @FormUrlEncoded
    @POST("getPage")
    Call<JsonElement> getPage(@Field("USER_ID") String USER_ID, @Field("editionId") String editionId);

    /**
     * Five fields. FY is upper case and month lower case, and both are sent as written.
     */
    @FormUrlEncoded
    @POST("getPreviousEvents")
    Call<JsonElement> getPreviousEvents(
            @Field("FY") String FY,
            @Field("month") String month,
            @Field("displayName") String displayName,
            @Field("SUPP") String SUPP,
            @Field("unit") String unit);

    /**
     * client_id only.
     */
    @FormUrlEncoded
    @POST("getRateApprovalClientHistory")
    Call<JsonElement> getRateApprovalClientHistory(@Field("client_id") String client_id);

    /**
     * requestID only, the same key the rate-process remarks and report calls use;
     * getRateProcessClientCode sends requestId instead.
     */
    @FormUrlEncoded
    @POST("getRateApprovalFileList")
    Call<JsonElement> getRateApprovalFileList(@Field("requestID") String requestID);

    /**
     * stateName only.
     */
    @FormUrlEncoded
    @POST("getRateCard")
    Call<JsonElement> getRateCard(@Field("stateName") String stateName);

    /**
     * USER_ID plus one placeholder.
     */
    @FormUrlEncoded
    @POST("getRateProcess_EX_TL_View")
    Call<JsonElement> getRateProcess_EX_TL_View(@Field("USER_ID") String USER_ID, @Field("field2") String field2);

    /**
     * Five fields. pageNumber and pageSize are strings, so page 1 with 10 rows is sent as
     * pageNumber=1&pageSize=10.
     */
    @FormUrlEncoded
    @POST("getRateProcess_UH_View")
    Call<JsonElement> getRateProcess_UH_View(
            @Field("USER_ID") String USER_ID,
            @Field("viewType") String viewType,
            @Field("USER_LEVEL") String USER_LEVEL,
            @Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize);

    /**
     * Three fields: the user, the level and requestID.
     */
    @FormUrlEncoded
    @POST("getRateProcessButtonStatus")
    Call<JsonElement> getRateProcessButtonStatus(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("requestID") String requestID);

    /**
     * The key is requestId with a lower-case d here, while the other rate-process calls send
     * requestID.
     */
    @FormUrlEncoded
    @POST("getRateProcessClientCode")
    Call<JsonElement> getRateProcessClientCode(@Field("requestId") String requestId);

    /**
     * requestID only.
     */
    @FormUrlEncoded
    @POST("getRateProcessRemarks")
    Call<JsonElement> getRateProcessRemarks(@Field("requestID") String requestID);

    /**
     * requestID only, the same body as getRateProcessRemarks.
     */
    @FormUrlEncoded
    @POST("getRateProcessReport")
    Call<JsonElement> getRateProcessReport(@Field("requestID") String requestID);

    /**
     * empId with clientId.
     */
    @FormUrlEncoded
    @POST("getSchedule")
    Call<JsonElement> getSchedule(@Field("empId") String empId, @Field("clientId") String clientId);

    /**
     * GET with no parameters.
     */
    @GET("getScheme")
    Call<JsonElement> getScheme();

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getSeasonBL")
    Call<JsonElement> getSeasonBL(@Field("USER_ID") String USER_ID);

    /**
     * The user triple in USER_ID, USER_LEVEL, UNIT order.
     */
    @FormUrlEncoded
    @POST("getSeasonCategoryData")
    Call<JsonElement> getSeasonCategoryData(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * isGovt travels as a string between USER_ID and USER_LEVEL, so the caller has to turn a
     * boolean into text.
     */
    @FormUrlEncoded
    @POST("getSeasonCategoryClientData")
    Call<JsonElement> getSeasonCategoryClientData(@Field("USER_ID") String USER_ID, @Field("isGovt") String isGovt, @Field("USER_LEVEL") String USER_LEVEL);

    /**
     * Sends both UNIT and unitCode, as two separate keys.
     */
    @FormUrlEncoded
    @POST("getSeasonCategoryClientDetails")
    Call<JsonElement> getSeasonCategoryClientDetails(@Field("USER_ID") String USER_ID, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL, @Field("unitCode") String unitCode);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getSeasonTeamData")
    Call<JsonElement> getSeasonTeamData(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getSeasonUnitData")
    Call<JsonElement> getSeasonUnitData(@Field("USER_ID") String USER_ID);

    /**
     * Five fields; getUnitDataByCategory posts the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("getSeasonUnitDataByCategory")
    Call<JsonElement> getSeasonUnitDataByCategory(
            @Field("parentStateName") String parentStateName,
            @Field("parentVerticalGrp") String parentVerticalGrp,
            @Field("parentVertical") String parentVertical,
            @Field("stateName") String stateName,
            @Field("USER_ID") String USER_ID);

    /**
     * Four fields, matching getUnitDataBySegment.
     */
    @FormUrlEncoded
    @POST("getSeasonUnitDataBySegment")
    Call<JsonElement> getSeasonUnitDataBySegment(@Field("parentStateName") String parentStateName, @Field("parentVerticalGrp") String parentVerticalGrp, @Field("stateName") String stateName, @Field("USER_ID") String USER_ID);

    /**
     * Two fields, matching getUnitDataByStateVertical.
     */
    @FormUrlEncoded
    @POST("getSeasonUnitDataByStateVertical")
    Call<JsonElement> getSeasonUnitDataByStateVertical(@Field("parentStateName") String parentStateName, @Field("stateName") String stateName);

    /**
     * stateName only, as in getUnitDataByStateVerticalGrp.
     */
    @FormUrlEncoded
    @POST("getSeasonUnitDataByStateVerticalGrp")
    Call<JsonElement> getSeasonUnitDataByStateVerticalGrp(@Field("stateName") String stateName);

    /**
     * Five fields, with placeholders in positions 2 and 3.
     */
    @FormUrlEncoded
    @POST("getSI")
    Call<JsonElement> getSI(
            @Field("unit") String unit,
            @Field("field2") String field2,
            @Field("field3") String field3,
            @Field("month") String month,
            @Field("FY") String FY);

    /**
     * queryString only; reserved characters in it are form-encoded.
     */
    @FormUrlEncoded
    @POST("getSISearch")
    Call<JsonElement> getSISearch(@Field("queryString") String queryString);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getSize")
    Call<JsonElement> getSize(@Field("USER_ID") String USER_ID);

    /**
     * GET with no parameters.
     */
    @GET("getStateList")
    Call<JsonElement> getStateList();

    /**
     * USER_ID, UNIT and USER_LEVEL, then one date string.
     */
    @FormUrlEncoded
    @POST("getTATReport")
    Call<JsonElement> getTATReport(@Field("USER_ID") String USER_ID, @Field("UNIT") String UNIT, @Field("USER_LEVEL") String USER_LEVEL, @Field("date") String date);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getTeamData")
    Call<JsonElement> getTeamData(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getTeamDataForSeasonCategoryCorp")
    Call<JsonElement> getTeamDataForSeasonCategoryCorp(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getTeamDataGovt")
    Call<JsonElement> getTeamDataGovt(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID plus one placeholder.
     */
    @FormUrlEncoded
    @POST("getTodaysCall")
    Call<JsonElement> getTodaysCall(@Field("USER_ID") String USER_ID, @Field("field2") String field2);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getUnitData")
    Call<JsonElement> getUnitData(@Field("USER_ID") String USER_ID);

    /**
     * Five fields, in the same order as getSeasonUnitDataByCategory.
     */
    @FormUrlEncoded
    @POST("getUnitDataByCategory")
    Call<JsonElement> getUnitDataByCategory(
            @Field("parentStateName") String parentStateName,
            @Field("parentVerticalGrp") String parentVerticalGrp,
            @Field("parentVertical") String parentVertical,
            @Field("stateName") String stateName,
            @Field("USER_ID") String USER_ID);

    /**
     * Four fields, matching getSeasonUnitDataBySegment.
     */
    @FormUrlEncoded
    @POST("getUnitDataBySegment")
    Call<JsonElement> getUnitDataBySegment(@Field("parentStateName") String parentStateName, @Field("parentVerticalGrp") String parentVerticalGrp, @Field("stateName") String stateName, @Field("USER_ID") String USER_ID);

    /**
     * Two fields, matching getSeasonUnitDataByStateVertical.
     */
    @FormUrlEncoded
    @POST("getUnitDataByStateVertical")
    Call<JsonElement> getUnitDataByStateVertical(@Field("parentStateName") String parentStateName, @Field("stateName") String stateName);

    /**
     * stateName only.
     */
    @FormUrlEncoded
    @POST("getUnitDataByStateVerticalGrp")
    Call<JsonElement> getUnitDataByStateVerticalGrp(@Field("stateName") String stateName);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopup")
    Call<JsonElement> getUnitFTDPopup(@Field("USER_ID") String USER_ID);

    /**
     * The user triple; the Season variant below posts identical keys.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopupBottomLevel")
    Call<JsonElement> getUnitFTDPopupBottomLevel(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * Same three keys and order as getUnitFTDPopupBottomLevel.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopupBottomLevelSeason")
    Call<JsonElement> getUnitFTDPopupBottomLevelSeason(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("UNIT") String UNIT);

    /**
     * EMP_ID only, the key shared by the three Corp popup calls.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopupClientsCorp")
    Call<JsonElement> getUnitFTDPopupClientsCorp(@Field("EMP_ID") String EMP_ID);

    /**
     * EMP_ID only.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopupClientsCorpCurrentYear")
    Call<JsonElement> getUnitFTDPopupClientsCorpCurrentYear(@Field("EMP_ID") String EMP_ID);

    /**
     * EMP_ID only.
     */
    @FormUrlEncoded
    @POST("getUnitFTDPopupClientsCorpSeason")
    Call<JsonElement> getUnitFTDPopupClientsCorpSeason(@Field("EMP_ID") String EMP_ID);

    /**
     * Lower-case state.
     */
    @FormUrlEncoded
    @POST("getUnitsByState")
    Call<JsonElement> getUnitsByState(@Field("state") String state);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getUserPhoto")
    Call<JsonElement> getUserPhoto(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getUserTeam")
    Call<JsonElement> getUserTeam(@Field("USER_ID") String USER_ID);

    /**
     * Five fields: alias, password, version, a placeholder and android_id. The password goes into
     * the form body as given; this interface does not change it.
     */
    @FormUrlEncoded
    @POST("login")
    Call<JsonElement> login(
            @Field("alias") String alias,
            @Field("password") String password,
            @Field("version") String version,
            @Field("field4") String field4,
            @Field("android_id") String android_id);

    /**
     * Six fields, ending like login with version, a placeholder and android_id.
     */
    @FormUrlEncoded
    @POST("loginLogs")
    Call<JsonElement> loginLogs(
            @Field("USER_ID") String USER_ID,
            @Field("USER_ALIAS") String USER_ALIAS,
            @Field("UNIT") String UNIT,
            @Field("version") String version,
            @Field("field5") String field5,
            @Field("android_id") String android_id);

    /**
     * Six fields. entryTime, exitTime and diff are strings, so the caller chooses any time format
     * or unit.
     */
    @FormUrlEncoded
    @POST("screenTracking")
    Call<JsonElement> screenTracking(
            @Field("userId") String userId,
            @Field("screenName") String screenName,
            @Field("entryTime") String entryTime,
            @Field("exitTime") String exitTime,
            @Field("type") String type,
            @Field("diff") String diff);

    /**
     * Four fields; the address key is emailID.
     */
    @FormUrlEncoded
    @POST("sendMail")
    Call<JsonElement> sendMail(@Field("name") String name, @Field("emailID") String emailID, @Field("subject") String subject, @Field("message") String message);

    /**
     * Three fields; the address key here is emailReceiver.
     */
    @FormUrlEncoded
    @POST("sendMailPreviousEvents")
    Call<JsonElement> sendMailPreviousEvents(@Field("emailReceiver") String emailReceiver, @Field("subject") String subject, @Field("message") String message);

    /**
     * Four fields. codes is one string, so several codes must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("sendMailToBlockClientAgency")
    Call<JsonElement> sendMailToBlockClientAgency(@Field("toEmail") String toEmail, @Field("customerType") String customerType, @Field("codes") String codes, @Field("remark") String remark);

    /**
     * Same six keys and order as getIRSDataForCorp.
     */
    @FormUrlEncoded
    @POST("shareIRSDataForCorp")
    Call<JsonElement> shareIRSDataForCorp(
            @Field("market") String market,
            @Field("age") String age,
            @Field("gender") String gender,
            @Field("nccs") String nccs,
            @Field("year") String year,
            @Field("month") String month);

    /**
     * Body overload: the converter serializes SubmitHelpDesk as the whole body. The form overload
     * below posts to the same path with twelve fields instead.
     */
    @POST("submitHelpDeskRequest")
    Call<JsonElement> submitHelpDeskRequest(@Body SubmitHelpDesk submitHelpDesk);

    /**
     * Form overload: eleven String fields, then filepath. Each non-null list element becomes its
     * own filepath pair, so two paths give filepath=a&filepath=b and an empty list sends none.
     */
    @FormUrlEncoded
    @POST("submitHelpDeskRequest")
    Call<JsonElement> submitHelpDeskRequest(
            @Field("emailid") String emailid,
            @Field("empid") String empid,
            @Field("accessBy") String accessBy,
            @Field("mobile") String mobile,
            @Field("ip") String ip,
            @Field("description") String description,
            @Field("location") String location,
            @Field("category_id") String category_id,
            @Field("it_problem_id") String it_problem_id,
            @Field("it_subproblem_id") String it_subproblem_id,
            @Field("app_type") String app_type,
            @Field("filepath") List<String> filepath);

    /**
     * Five fields; the remark and reason keys carry a Comp1 suffix.
     */
    @FormUrlEncoded
    @POST("submitMissingCorpRemarks")
    Call<JsonElement> submitMissingCorpRemarks(
            @Field("USER_ID") String USER_ID,
            @Field("missingId") String missingId,
            @Field("type") String type,
            @Field("remarksComp1") String remarksComp1,
            @Field("reasonComp1") String reasonComp1);

    /**
     * Sixty-two-field overload. Apart from USER_ID, tabSelection, Comp1RemarkType,
     * Comp1RemarkContent, ACTION and ID, every key is a placeholder numbered by its position.
     */
    @FormUrlEncoded
    @POST("submitMissingRemarks")
    Call<JsonElement> submitMissingRemarks(
            @Field("USER_ID") String USER_ID,
            @Field("tabSelection") String tabSelection,
            @Field("field3") String field3,
            @Field("field4") String field4,
            @Field("Comp1RemarkType") String Comp1RemarkType,
            @Field("Comp1RemarkContent") String Comp1RemarkContent,
            @Field("field7") String field7,
            @Field("field8") String field8,
            @Field("field9") String field9,
            @Field("field10") String field10,
            @Field("field11") String field11,
            @Field("field12") String field12,
            @Field("field13") String field13,
            @Field("field14") String field14,
            @Field("field15") String field15,
            @Field("field16") String field16,
            @Field("field17") String field17,
            @Field("field18") String field18,
            @Field("field19") String field19,
            @Field("field20") String field20,
            @Field("ACTION") String ACTION,
            @Field("ID") String ID,
            @Field("field23") String field23,
            @Field("field24") String field24,
            @Field("field25") String field25,
            @Field("field26") String field26,
            @Field("field27") String field27,
            @Field("field28") String field28,
            @Field("field29") String field29,
            @Field("field30") String field30,
            @Field("field31") String field31,
            @Field("field32") String field32,
            @Field("field33") String field33,
            @Field("field34") String field34,
            @Field("field35") String field35,
            @Field("field36") String field36,
            @Field("field37") String field37,
            @Field("field38") String field38,
            @Field("field39") String field39,
            @Field("field40") String field40,
            @Field("field41") String field41,
            @Field("field42") String field42,
            @Field("field43") String field43,
            @Field("field44") String field44,
            @Field("field45") String field45,
            @Field("field46") String field46,
            @Field("field47") String field47,
            @Field("field48") String field48,
            @Field("field49") String field49,
            @Field("field50") String field50,
            @Field("field51") String field51,
            @Field("field52") String field52,
            @Field("field53") String field53,
            @Field("field54") String field54,
            @Field("field55") String field55,
            @Field("field56") String field56,
            @Field("field57") String field57,
            @Field("field58") String field58,
            @Field("field59") String field59,
            @Field("field60") String field60,
            @Field("field61") String field61,
            @Field("field62") String field62);

    /**
     * Twenty-two-field overload of the same path. After the first four keys, the fields come in
     * groups of comp id, remarks id, reason and name for four entries. A placeholder at position
     * 20 sits between comp4RemarksReason and comp4Name, and the last key is lower-case action, not
     * ACTION.
     */
    @FormUrlEncoded
    @POST("submitMissingRemarks")
    Call<JsonElement> submitMissingRemarks(
            @Field("USER_ID") String USER_ID,
            @Field("missing_id") String missing_id,
            @Field("mode") String mode,
            @Field("retailerId") String retailerId,
            @Field("comp1Id") String comp1Id,
            @Field("comp1RemarksId") String comp1RemarksId,
            @Field("comp1RemarksReason") String comp1RemarksReason,
            @Field("comp1Name") String comp1Name,
            @Field("comp2Id") String comp2Id,
            @Field("comp2RemarksId") String comp2RemarksId,
            @Field("comp2RemarksReason") String comp2RemarksReason,
            @Field("comp2Name") String comp2Name,
            @Field("comp3Id") String comp3Id,
            @Field("comp3RemarksId") String comp3RemarksId,
            @Field("comp3RemarksReason") String comp3RemarksReason,
            @Field("comp3Name") String comp3Name,
            @Field("comp4Id") String comp4Id,
            @Field("comp4RemarksId") String comp4RemarksId,
            @Field("comp4RemarksReason") String comp4RemarksReason,
            @Field("field20") String field20,
            @Field("comp4Name") String comp4Name,
            @Field("action") String action);

    /**
     * USER_ID with fcmtoken.
     */
    @FormUrlEncoded
    @POST("updateFCMToken")
    Call<JsonElement> updateFCMToken(@Field("USER_ID") String USER_ID, @Field("fcmtoken") String fcmtoken);

    /**
     * dom, then dcrid, then USER_ID. dom is also a key in addMeetingCorp.
     */
    @FormUrlEncoded
    @POST("updateMeetingDate")
    Call<JsonElement> updateMeetingDate(@Field("dom") String dom, @Field("dcrid") String dcrid, @Field("USER_ID") String USER_ID);

    /**
     * status, USER_ID and id, in that order.
     */
    @FormUrlEncoded
    @POST("updateOtherActivityLeaveRequest")
    Call<JsonElement> updateOtherActivityLeaveRequest(@Field("status") String status, @Field("USER_ID") String USER_ID, @Field("id") String id);

    /**
     * Eight fields: the five of updateRateProcessStatus in the same order, plus clientCode,
     * parentID and filePath, where filePath is a single string.
     */
    @FormUrlEncoded
    @POST("updateRateProcessEscalateStatus")
    Call<JsonElement> updateRateProcessEscalateStatus(
            @Field("userID") String userID,
            @Field("requestID") String requestID,
            @Field("reqStatus") String reqStatus,
            @Field("remarks") String remarks,
            @Field("userLevel") String userLevel,
            @Field("clientCode") String clientCode,
            @Field("parentID") String parentID,
            @Field("filePath") String filePath);

    /**
     * Five camelCase fields. Note userID and requestID here, not USER_ID.
     */
    @FormUrlEncoded
    @POST("updateRateProcessStatus")
    Call<JsonElement> updateRateProcessStatus(
            @Field("userID") String userID,
            @Field("requestID") String requestID,
            @Field("reqStatus") String reqStatus,
            @Field("remarks") String remarks,
            @Field("userLevel") String userLevel);

    /**
     * Multipart. MODULE_NAME is a named text part. The file part has no name in its annotation, so
     * the MultipartBody.Part must carry its own name and filename; a null file part is skipped.
     */
    @Multipart
    @POST("uploadFile")
    Call<JsonElement> uploadFile(@Part("MODULE_NAME") RequestBody MODULE_NAME, @Part MultipartBody.Part file);

    /**
     * Same shape as uploadFile, with the text part named imagesType.
     */
    @Multipart
    @POST("uploadFileHelpDesk")
    Call<JsonElement> uploadFileHelpDesk(@Part("imagesType") RequestBody imagesType, @Part MultipartBody.Part file);

    /**
     * userId only.
     */
    @FormUrlEncoded
    @POST("getAdvertisementSI")
    Call<JsonElement> getAdvertisementSI(
            @Field("userId") String userId);

    /**
     * userId with si.
     */
    @FormUrlEncoded
    @POST("getClientBySI")
    Call<JsonElement> getClientBySI(
            @Field("userId") String userId,
            @Field("si") String si);

    /**
     * Five fields: the user, the date range, then si and client.
     */
    @FormUrlEncoded
    @POST("getAdvertisementDetails")
    Call<JsonElement> getAdvertisementDetails(
            @Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("si") String si,
            @Field("client") String client);

    /**
     * userId only.
     */
    @FormUrlEncoded
    @POST("getClientInfoClients")
    Call<JsonElement> getClientInfoClients(
            @Field("userId") String userId);

    /**
     * userId, clientCode and marketShareType.
     */
    @FormUrlEncoded
    @POST("getClientInfo")
    Call<JsonElement> getClientInfo(
            @Field("userId") String userId,
            @Field("clientCode") String clientCode,
            @Field("marketShareType") String marketShareType);

    /**
     * getClientInfo's three keys plus monat in lower case.
     */
    @FormUrlEncoded
    @POST("getClientInfoDateWise")
    Call<JsonElement> getClientInfoDateWise(
            @Field("userId") String userId,
            @Field("clientCode") String clientCode,
            @Field("marketShareType") String marketShareType,
            @Field("monat") String monat);

    /**
     * userId with clientCode.
     */
    @FormUrlEncoded
    @POST("getClientInfoContactPersons")
    Call<JsonElement> getClientInfoContactPersons(
            @Field("userId") String userId,
            @Field("clientCode") String clientCode);

    /**
     * userId and state; the editions and coverage calls below each add one more key.
     */
    @FormUrlEncoded
    @POST("getCirculationUnits")
    Call<JsonElement> getCirculationUnits(
            @Field("userId") String userId,
            @Field("state") String state);

    /**
     * getCirculationUnits' two keys plus unit.
     */
    @FormUrlEncoded
    @POST("getCirculationEditions")
    Call<JsonElement> getCirculationEditions(
            @Field("userId") String userId,
            @Field("state") String state,
            @Field("unit") String unit);

    /**
     * The editions call's three keys plus edition.
     */
    @FormUrlEncoded
    @POST("getCirculationCoverage")
    Call<JsonElement> getCirculationCoverage(
            @Field("userId") String userId,
            @Field("state") String state,
            @Field("unit") String unit,
            @Field("edition") String edition);

    /**
     * USER_ID only.
     */
    @FormUrlEncoded
    @POST("getUserProfiles")
    Call<JsonElement> getUserProfiles(@Field("USER_ID") String USER_ID);

    /**
     * USER_ID and the id of the notification.
     */
    @FormUrlEncoded
    @POST("readNotification")
    Call<JsonElement> readNotification(@Field("USER_ID") String USER_ID, @Field("id") String id);

    /**
     * GET with no parameters.
     */
    @GET("getVideoTutorials")
    Call<JsonElement> getVideoTutorials();

    /**
     * Four fields; getDataCollection below sends the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("getAgencyReport")
    Call<JsonElement> getAgencyReport(@Field("USER_ID") String USER_ID, @Field("STATE") String STATE, @Field("UNIT") String UNIT, @Field("FYEAR") String FYEAR);

    /**
     * Same four keys and order as getAgencyReport.
     */
    @FormUrlEncoded
    @POST("getDataCollection")
    Call<JsonElement> getDataCollection(@Field("USER_ID") String USER_ID, @Field("STATE") String STATE, @Field("UNIT") String UNIT, @Field("FYEAR") String FYEAR);

    /**
     * Eleven upper-case keys, with FROM_DATE and TO_DATE right after USER_ID. Null filters are
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("getMeetingReport")
    Call<JsonElement> getMeetingReport(@Field("USER_ID") String USER_ID, @Field("FROM_DATE") String FROM_DATE, @Field("TO_DATE") String TO_DATE, @Field("STATE") String STATE, @Field("UNIT") String UNIT, @Field("CLIENT_ID") String CLIENT_ID, @Field("AGENCY_ID") String AGENCY_ID, @Field("BRAND") String BRAND, @Field("OUTCOME") String OUTCOME, @Field("MEETING") String MEETING, @Field("CALL_STATUS") String CALL_STATUS);

    /**
     * MONTH is sent as a single string.
     */
    @FormUrlEncoded
    @POST("getTargetVsActualReport")
    Call<JsonElement> getTargetVsActualReport(@Field("USER_ID") String USER_ID, @Field("USER_LEVEL") String USER_LEVEL, @Field("MONTH") String MONTH);

    /**
     * Four upper-case keys: the user, PS_ID, the month and the remark text.
     */
    @FormUrlEncoded
    @POST("addDCRReportRemarks")
    Call<JsonElement> addDCRReportRemarks(@Field("USER_ID") String USER_ID, @Field("PS_ID") String PS_ID, @Field("MONTH") String MONTH, @Field("REMARKS") String REMARKS);

    /**
     * customerType only.
     */
    @FormUrlEncoded
    @POST("getMeetingObjective")
    Call<JsonElement> getMeetingObjective(@Field("customerType") String customerType);

    /**
     * dcrid only, the same key cancelMeeting uses.
     */
    @FormUrlEncoded
    @POST("getMeetingHistory")
    Call<JsonElement> getMeetingHistory(@Field("dcrid") String dcrid);

    /**
     * customerType with customerId.
     */
    @FormUrlEncoded
    @POST("getMeetingClientHistory")
    Call<JsonElement> getMeetingClientHistory(@Field("customerType") String customerType, @Field("customerId") String customerId);

    /**
     * Multipart. Each map entry becomes a part named by its key, and Retrofit throws if the map, a
     * key or a value is null. Either file part may be null and is then left out.
     */
    @Multipart
    @POST("addMeeting")
    Call<JsonElement> addMeeting(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part prposalfile, @Part MultipartBody.Part presentationfile);
}

/*
 * Keeps the fleet in process-wide static lists and tallies vehicles by status for the dashboard.
 * sListVehicles serves both lookup by registration number and the status count.
 * AccountManager.removeData clears these lists and replaces sDashboardResponse on sign-out.
 */
package com.jalrolix.vtrackingv2.common;

import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardResponse;
import com.jalrolix.vtrackingv2.model.vos.Vehicle;

import java.util.ArrayList;

public class CarManager {

    public static ArrayList<String> sListCarRegistrationNumber = new ArrayList<>();

    public static ArrayList<Vehicle> sListVehicles = new ArrayList<>();

    /**
     * One shared result buffer: each countCarsByStatuses call clears and refills it and returns
     * this same list, so a list returned earlier changes too.
     */
    static ArrayList<Integer> cars = new ArrayList<>(8);

    public static DashboardResponse sDashboardResponse = new DashboardResponse();

    /**
     * Appends to the static list without a duplicate check, so passing the same vehicles twice
     * lists each number twice.
     */
    public void addCarRegistrationNumber(ArrayList<Vehicle> vehiclesList) {
        for (int i = 0; i < vehiclesList.size(); i++) {
            sListCarRegistrationNumber.add(vehiclesList.get(i).getRegistrationNo());
        }
    }

    public static Vehicle getVehicleByRegistrationNo(String registrationNo) {

        for (int i = 0; i < sListVehicles.size(); i++) {
            // Only the argument is trimmed, not the stored number; the match is exact and
            // case-sensitive, and a null argument throws.
            if (sListVehicles.get(i).getRegistrationNo().equals(registrationNo.trim())) {
                return sListVehicles.get(i);
            }
        }
        // A lookup that finds nothing gets an empty Vehicle instead of null.
        return new Vehicle();

    }

    public static ArrayList<Integer> countCarsByStatuses() {

        cars.clear();

        for (int i = 0; i < 8; i++) {
            cars.add(0);
        }
        // Slots are 0 total, 1 park, 2 stop, 3 run, 4 over speed, 5 GPS lost, 6 GPRS lost, 7 the
        // state checked below. For example, statuses RUN, RUN, PARK give [3, 1, 0, 2, 0, 0, 0, 0].
        cars.set(0, sListVehicles.size());

        for (int i = 0; i < sListVehicles.size(); i++) {

            // Vehicles in the transferred state are counted apart from the status buckets
            if ("\u0110\u00e3 c\u1eaft chuy\u1ec3n 2.0"
                .equals(sListVehicles.get(i).getVehicleState())) {

                cars.set(7, cars.get(7) + 1);
            }

            if (!"\u0110\u00e3 c\u1eaft chuy\u1ec3n 2.0"
                .equals(sListVehicles.get(i).getVehicleState())) {

                // Slot indices differ from the status codes, e.g. RUN (0) goes to slot 3; a status
                // with no case here, such as PAUSE, is counted only in the total.
                switch (sListVehicles.get(i).getStatus()) {
                    case Common.RUN:
                        cars.set(3, cars.get(3) + 1);
                        break;
                    case Common.STOP:
                        cars.set(2, cars.get(2) + 1);
                        break;
                    case Common.PARK:
                        cars.set(1, cars.get(1) + 1);
                        break;
                    case Common.LOSS_GPS:
                        cars.set(5, cars.get(5) + 1);
                        break;
                    case Common.LOSS_GPRS:
                        cars.set(6, cars.get(6) + 1);
                        break;
                    case Common.OVER_SPEED:
                        cars.set(4, cars.get(4) + 1);
                        break;
                }
            }

        }

        return cars;
    }

}
